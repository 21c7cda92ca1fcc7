/*
 * Holds one CatagoryMain, stored by the constructor and read or replaced through the m-prefixed
 * getter and setter.
 */
package com.seltaria.app.locals.Events.GetCatagory;

import com.seltaria.app.locals.Models.Catagory.CatagoryMain;

public class GetcatagoryResponse {
    /**
     * Package-private and not final, so same-package code can reassign it.
     */
    CatagoryMain catagoryMain;

    public GetcatagoryResponse(CatagoryMain catagoryMain) {
        this.catagoryMain = catagoryMain;
    }

    public CatagoryMain getmCatagoryMain() {
        return catagoryMain;
    }

    public void setmCatagoryMain(CatagoryMain catagoryMain) {
        this.catagoryMain = catagoryMain;
    }
}
