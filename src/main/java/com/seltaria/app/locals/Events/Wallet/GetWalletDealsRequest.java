/*
 * Has no fields or logic, so an instance carries nothing beyond its type.
 */
package com.seltaria.app.locals.Events.Wallet;

public class GetWalletDealsRequest {
    public GetWalletDealsRequest() {
    }
}
