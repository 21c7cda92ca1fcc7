package com.seltaria.app.locals;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.seltaria.app.locals.Models.Payments.ResponseReqForPayment;
import com.squareup.otto.Subscribe;

/**
 * Card purchase: the payment form of ActivityOrderCard, sent with transaction type "1".
 */
public class ActivityPurchaseCard extends ActivityOrderCard {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getResources().getString(R.string.lbl_purchase_card));
    }

    @Override
    protected String transactionType() {
        return "1";
    }

    /**
     * Otto looks for subscribers on this class only, not on ActivityOrderCard, so the handler is
     * declared again here.
     */
    @Subscribe
    @Override
    public void getPaymentResponse(ResponseReqForPayment responseReqForPayment) {
        super.getPaymentResponse(responseReqForPayment);
    }
}
