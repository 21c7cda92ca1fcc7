/*
 * Serves as both the request body and the reply of cards/order. The caller fills the order fields
 * through setters and Gson writes them as JSON. For the reply, Gson builds a new instance whose
 * status and message the getters expose. Only the order fields have setters and only status and
 * message have getters, so order data carried in a reply object cannot be read back.
 */
package com.seltaria.app.locals.Models.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A card order: sent with the buyer's details, the card count, the total and the billing token
 * (transactionType "2" order card, "1" purchase card); the server answers in the same model with
 * status 1 when the order was taken, 0 when refused, and message as its text for the user.
 */
public class PaymentUserData {
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("fullName")
    private String fullName;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("mailingAddress")
    private String mailingAddress;
    @Expose
    @SerializedName("studentOrganization")
    private String studentOrganization;
    /**
     * The count and the total are Strings, so the caller formats them, for example "3" and
     * "30.00". This class stores them exactly as given.
     */
    @Expose
    @SerializedName("numberCards")
    private String numberCards;
    @Expose
    @SerializedName("totalAmount")
    private String totalAmount;
    @Expose
    @SerializedName("stripeToken")
    private String stripeToken;
    @Expose
    @SerializedName("transactionType")
    private String transactionType;
    /**
     * status and message are never set on the outgoing object, so Gson's default leaves them out
     * of the request body.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMailingAddress(String mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

    public void setStudentOrganization(String studentOrganization) {
        this.studentOrganization = studentOrganization;
    }

    public void setNumberCards(String numberCards) {
        this.numberCards = numberCards;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setStripeToken(String stripeToken) {
        this.stripeToken = stripeToken;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
