/*
 * Holds three public int fields, DealId, DealType and UserDealId, each with a getter and setter;
 * unset fields stay 0. The fields are public, so the parcel wrapper reads and writes them
 * directly.
 */
package com.seltaria.app.locals.Models.RedeemDeal.Request;

import org.parceler.Parcel;

@Parcel
public class RedeemDealRequestModel {

    public int getDealType() {
        return DealType;
    }

    public void setDealType(int tDealType) {
        this.DealType = tDealType;
    }

    public int getUserDealId() {
        return UserDealId;
    }

    public void setUserDealId(int tUserDealId) {
        this.UserDealId = tUserDealId;
    }

    public int getDealId() {
        return DealId;
    }

    public void setDealId(int tDealId) {
        this.DealId = tDealId;
    }
    public int DealId;
    public int DealType;
    public int UserDealId;
}
