/*
 * Holds one TrendMain, read through getmTrendMain and replaced through setmTrendMain; the
 * constructor stores the given reference as it is.
 */
package com.seltaria.app.locals.Events.Trend;

import com.seltaria.app.locals.Models.Trend.TrendMain;

public class GetTrendResponse {
    TrendMain trendMain;

    public GetTrendResponse(TrendMain trendMain) {
        this.trendMain = trendMain;
    }

    public TrendMain getmTrendMain() {
        return trendMain;
    }

    public void setmTrendMain(TrendMain trendMain) {
        this.trendMain = trendMain;
    }
}
