/*
 * Carries one int deal identifier, set at construction and exposed through getmBannerDealId and
 * setmBannerDealId.
 */
package com.seltaria.app.locals.OttoBus;

public class BannerClickEvent {
    int bannerDealId;




    public BannerClickEvent(int bannerDealId) {
        this.bannerDealId = bannerDealId;
    }

    public int getmBannerDealId() {
        return bannerDealId;
    }

    public void setmBannerDealId(int bannerDealId) {
        this.bannerDealId = bannerDealId;
    }
}
