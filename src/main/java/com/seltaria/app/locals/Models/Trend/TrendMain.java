/*
 * Holds a list of Trend objects, starting as an empty ArrayList rather than null.
 */
package com.seltaria.app.locals.Models.Trend;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class TrendMain {
    public List<Trend> getTrends() {
        return Trends;
    }

    public void setTrends(List<Trend> trends) {
        Trends = trends;
    }

    public List<Trend> Trends = new ArrayList<>();
}
