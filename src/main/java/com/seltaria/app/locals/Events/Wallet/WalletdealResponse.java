/*
 * Parceler bean wrapping one DealsMain. The generated wrapper calls the no-argument constructor
 * and reads and writes dealsMain directly, so the field must stay visible to it within this
 * package.
 */
package com.seltaria.app.locals.Events.Wallet;

import com.seltaria.app.locals.Models.Deals.DealsMain;

import org.parceler.Parcel;

@Parcel
public class WalletdealResponse {
    DealsMain dealsMain;

    public WalletdealResponse() {
    }

    public WalletdealResponse(DealsMain dealsMain) {
        this.dealsMain = dealsMain;
    }

    public DealsMain getDealsMain() {
        return dealsMain;
    }

    public void setDealsMain(DealsMain dealsMain) {
        this.dealsMain = dealsMain;
    }
}
