/*
 * Holds one PaymentUserData reference, set by the constructor or the setter; the getter returns
 * that same reference, with no copying or null check.
 */
package com.seltaria.app.locals.Models.Payments;

public class PostReqForPayment {
    PaymentUserData paymentUserData;


    public PostReqForPayment(PaymentUserData paymentUserData) {
        this.paymentUserData = paymentUserData;
    }

    public PaymentUserData getPaymentUserData() {
        return paymentUserData;
    }

    public void setPaymentUserData(PaymentUserData paymentUserData) {
        this.paymentUserData = paymentUserData;
    }


}
