package com.seltaria.app.locals.Models.Banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.seltaria.app.locals.Models.Deals.Deal;

import java.util.List;

/**
 * Home banners: banner image URLs, shown first, then the deals shown as banner pages.
 */
public class BannerAPIModel {
    @Expose
    @SerializedName("banners")
    private List<String> banners = null;
    @Expose
    @SerializedName("deals")
    private List<Deal> deals = null;

    public List<String> getBanners() {
        return banners;
    }

    public List<Deal> getDeals() {
        return deals;
    }
}
