package com.seltaria.app.locals.Events.ReedemHistory;

import com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain;

/**
 * Holds a RedeemHistoryMain, and nothing here checks it for null.
 */
public class GetRedeemHistoryResponse {
    RedeemHistoryMain redeemHistoryMain;

    public GetRedeemHistoryResponse(RedeemHistoryMain redeemHistoryMain) {
        this.redeemHistoryMain = redeemHistoryMain;
    }

    /**
     * Returns the RedeemHistoryMain field, whatever the method name says.
     */
    public RedeemHistoryMain getRedeemDealMainResponse() {
        return redeemHistoryMain;
    }

    public void setRedeemDealMainResponse(RedeemHistoryMain redeemHistoryMain) {
        this.redeemHistoryMain = redeemHistoryMain;
    }
}
