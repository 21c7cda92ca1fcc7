/*
 * Holds one trend identifier string, marked for Parcel transfer through its wrapper.
 */
package com.seltaria.app.locals.Models.Trend.Request;

import org.parceler.Parcel;

@Parcel
public class TrendReqestModel {

    String TrendId;

    public String getTrendId() {
        return TrendId;
    }

    public void setTrendId(String trendId) {
        TrendId = trendId;
    }
}
