/*
 * Wraps one DealDeepReqModel; the accessors come before the constructor, but that order changes
 * nothing, since each just reads or writes the one field.
 */
package com.seltaria.app.locals.Events.DeepLinkDeal;

import com.seltaria.app.locals.Models.DeepLinkDeal.Request.DealDeepReqModel;

public class PostRequestForDeepLinkDeal {
    /**
     * Package-private, so same-package code can change it directly.
     */
    DealDeepReqModel dealDeepReqModel;

    public DealDeepReqModel getDealDeepReqModel() {
        return dealDeepReqModel;
    }

    public void setDealDeepReqModel(DealDeepReqModel dealDeepReqModel) {
        this.dealDeepReqModel = dealDeepReqModel;
    }

    public PostRequestForDeepLinkDeal(DealDeepReqModel dealDeepReqModel) {
        this.dealDeepReqModel = dealDeepReqModel;
    }
}
