/*
 * Wraps a TrendReqestModel. The constructor parameter reqestModel is stored in trendReqestModel,
 * which getmTrendReqestModel returns and setmTrendReqestModel replaces.
 */
package com.seltaria.app.locals.Events.TrendDealList;

import com.seltaria.app.locals.Models.Trend.Request.TrendReqestModel;

public class PostTrendDealListRequest {

    TrendReqestModel trendReqestModel;

    public PostTrendDealListRequest(TrendReqestModel reqestModel) {
        this.trendReqestModel = reqestModel;
    }

    public TrendReqestModel getmTrendReqestModel() {
        return trendReqestModel;
    }

    public void setmTrendReqestModel(TrendReqestModel trendReqestModel) {
        this.trendReqestModel = trendReqestModel;
    }

}
