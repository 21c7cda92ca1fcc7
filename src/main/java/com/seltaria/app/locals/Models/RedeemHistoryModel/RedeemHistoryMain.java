/*
 * Holds a list of RedeemDeal entries, a message string and a boxed status. Its parcel wrapper
 * reaches these private fields by name, so any field rename must be mirrored there.
 */
package com.seltaria.app.locals.Models.RedeemHistoryModel;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class RedeemHistoryMain {

    /**
     * The list starts empty, but setRedeemDeal or parcel reading can leave it null.
     */
    private List<RedeemDeal> RedeemDeal = new ArrayList<>();

    private String message;

    private Integer status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal> getRedeemDeal() {
        return RedeemDeal;
    }

    public void setRedeemDeal(List<com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal> redeemDeal) {
        RedeemDeal = redeemDeal;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
