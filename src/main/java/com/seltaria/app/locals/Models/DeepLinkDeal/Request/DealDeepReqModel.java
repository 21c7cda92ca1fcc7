package com.seltaria.app.locals.Models.DeepLinkDeal.Request;

import org.parceler.Parcel;

@Parcel
public class DealDeepReqModel {
    /**
     * Both ids are strings here, while SaveDealRequestModel holds DealId as an Integer.
     */
    String DealId;
    String LocationId;

    public String getDealId() {
        return DealId;
    }

    public void setDealId(String dealId) {
        DealId = dealId;
    }

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }
}
