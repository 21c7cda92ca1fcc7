/*
 * Holds a date, an id, a title, an image-list string and a business name as public fields with
 * matching getters and setters; the parcel wrapper reads and writes the fields directly.
 */
package com.seltaria.app.locals.Models.RedeemHistoryModel;

import org.parceler.Parcel;

@Parcel
public class RedeemDeal {
    public String redeemDate;
    /**
     * This is a boxed Integer, so the id can be null. The wrapper writes a flag before it, and
     * getDealId may return null.
     */
    public Integer DealId;
    public String DealTitle;
    public String DealImageList;
    public String BusinessName;

    public String getRedeemDate() {
        return redeemDate;
    }

    public void setRedeemDate(String redeemDate) {
        this.redeemDate = redeemDate;
    }

    public Integer getDealId() {
        return DealId;
    }

    public void setDealId(Integer dealId) {
        DealId = dealId;
    }

    public String getDealTitle() {
        return DealTitle;
    }

    public void setDealTitle(String dealTitle) {
        DealTitle = dealTitle;
    }

    public String getDealImageList() {
        return DealImageList;
    }

    public void setDealImageList(String dealImageList) {
        DealImageList = dealImageList;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }


}
