package com.stripe.android.model;

/**
 * Stand-in for the Stripe SDK's Token (the billing service is not served): the id of an approved
 * card payment.
 */
public class Token {
    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
