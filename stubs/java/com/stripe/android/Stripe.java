package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

/**
 * Stand-in for the Stripe SDK (the billing service is not served): no payment can be made here,
 * so createToken answers unpaid unless a test's own call of approveNextPaymentForTest approved
 * the next one. No key is made, and the publishable key proves nothing.
 */
public class Stripe {
    private static boolean approveNext;

    public Stripe(Context context, String publishableKey) {
    }

    /**
     * Test only: lets the next createToken with a valid card succeed. It counts for one call.
     */
    public static synchronized void approveNextPaymentForTest() {
        approveNext = true;
    }

    private static synchronized boolean takeApproval() {
        boolean approved = approveNext;
        approveNext = false;
        return approved;
    }

    /**
     * Answers on the main thread: an invalid card or an unapproved payment reaches onError, an
     * approved one onSuccess with a new token.
     */
    public void createToken(final Card card, final TokenCallback callback) {
        // The approval is used up before the card is checked, so a call with an invalid card still
        // spends it.
        final boolean approved = takeApproval();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!card.validateCard()) {
                    callback.onError(new Exception("Your card's details are invalid."));
                } else if (!approved) {
                    callback.onError(new Exception("Your card was declined: the payment was not approved."));
                } else {
                    callback.onSuccess(new Token("tok_" + UUID.randomUUID().toString().replace("-", "")));
                }
            }
        });
    }
}
