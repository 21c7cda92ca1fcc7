/*
 * Holds a single Deal, stored by the constructor and read or replaced through the getter and
 * setter.
 */
package com.seltaria.app.locals.Events.DeepLinkDeal;

import com.seltaria.app.locals.Models.Deals.Deal;

public class PostResponseDeepLinkDeal {

    /**
     * Null is accepted and returned unchanged.
     */
    Deal dealDeepLink;

    public Deal getDealDeepLink() {
        return dealDeepLink;
    }

    public void setDealDeepLink(Deal dealDeepLink) {
        this.dealDeepLink = dealDeepLink;
    }

    public PostResponseDeepLinkDeal(Deal dealDeepLink) {
        this.dealDeepLink = dealDeepLink;
    }
}
