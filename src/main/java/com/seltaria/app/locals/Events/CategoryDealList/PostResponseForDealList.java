/*
 * Holds one DealsMain passed to the constructor, which the getter returns and the setter replaces.
 */
package com.seltaria.app.locals.Events.CategoryDealList;

import com.seltaria.app.locals.Models.Deals.DealsMain;

public class PostResponseForDealList {
    DealsMain deal;

    /**
     * Stores the reference as given, including null.
     */
    public PostResponseForDealList(DealsMain deal) {
        this.deal = deal;
    }

    public DealsMain getDeal() {
        return deal;
    }

    public void setDeal(DealsMain deal) {
        this.deal = deal;
    }
}
