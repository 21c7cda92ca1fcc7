/*
 * Holds one LoyaltyMain passed to the constructor, read through the getter and replaced through
 * the setter.
 */
package com.seltaria.app.locals.Events.LoyaltyEvent;

import com.seltaria.app.locals.Models.Loyalty.LoyaltyMain;

public class GetResponseForLoyalty {

    /**
     * Package-private and not final.
     */
    LoyaltyMain loyaltyMain;

    public GetResponseForLoyalty(LoyaltyMain loyaltyMain) {
        this.loyaltyMain = loyaltyMain;
    }

    public LoyaltyMain getLoyaltyMain() {
        return loyaltyMain;
    }

    public void setLoyaltyMain(LoyaltyMain loyaltyMain) {
        this.loyaltyMain = loyaltyMain;
    }
}
