/*
 * Holds one PaymentUserData in paymentResponse, given to the constructor and replaceable by the
 * setter; the getter returns the stored reference as is.
 */
package com.seltaria.app.locals.Models.Payments;

public class ResponseReqForPayment {
    PaymentUserData paymentResponse;

    public ResponseReqForPayment(PaymentUserData paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

    public PaymentUserData getPaymentResponse() {
        return paymentResponse;
    }

    public void setPaymentResponse(PaymentUserData paymentResponse) {
        this.paymentResponse = paymentResponse;
    }


}
