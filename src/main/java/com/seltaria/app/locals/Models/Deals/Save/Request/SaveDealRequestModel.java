/*
 * Holds a LocationId string and a nullable Integer DealId with getters and setters. The
 * same-package parcel wrapper reads and writes these package-private fields directly.
 */
package com.seltaria.app.locals.Models.Deals.Save.Request;

import org.parceler.Parcel;

@Parcel
public class SaveDealRequestModel {
    String LocationId;
    Integer DealId;

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }

    public Integer getDealId() {
        return DealId;
    }

    public void setDealId(Integer dealId) {
        DealId = dealId;
    }
}
