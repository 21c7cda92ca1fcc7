/*
 * Holds a deal list that Gson fills from replies and DealsMain$$Parcelable copies field by field.
 * The getters return the fields themselves, so changing the returned list changes this object.
 */
package com.seltaria.app.locals.Models.Deals;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * A list of deals: a category's, a trend's, the offers or the wallet. status is 1 when the list
 * was read and 0 when refused; message is the server's text for the user.
 * Fields are public because DealsMain$$Parcelable reads and writes them directly.
 */
@Parcel
public class DealsMain {

    /**
     * Starts as an empty list, but a parcel holding a -1 count sets it to null, so callers check
     * for both.
     */
    public List<Deal> Deals = new ArrayList<>();

    public String message;

    public Integer status;

    public List<Deal> getDeals() {
        return Deals;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }
}
