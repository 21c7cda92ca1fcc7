/*
 * Holds one BannerAPIModel, set by the constructor and read or replaced through the m-prefixed
 * getter and setter.
 */
package com.seltaria.app.locals.Events.Banner;

import com.seltaria.app.locals.Models.Banner.BannerAPIModel;

public class GetResponseForBanner {
    /**
     * Package-private and not final, so same-package code can reassign it directly.
     */
    BannerAPIModel bannerAPIModel;

    public GetResponseForBanner(BannerAPIModel bannerAPIModel) {
        this.bannerAPIModel = bannerAPIModel;
    }

    public BannerAPIModel getmBannerAPIModel() {
        return bannerAPIModel;
    }

    public void setmBannerAPIModel(BannerAPIModel bannerAPIModel) {
        this.bannerAPIModel = bannerAPIModel;
    }
}
