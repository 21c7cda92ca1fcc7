package com.stripe.android;

import com.stripe.android.model.Token;

/**
 * Stand-in for the Stripe SDK's TokenCallback (the billing service is not served).
 */
public interface TokenCallback {
    void onError(Exception error);

    void onSuccess(Token token);
}
