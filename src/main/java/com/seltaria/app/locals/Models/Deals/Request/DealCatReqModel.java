/*
 * Sends one category id as a JSON string under CategoryId; if setCategoryId is never called, Gson
 * writes the empty object {}.
 */
package com.seltaria.app.locals.Models.Deals.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the deals of one category.
 */
public class DealCatReqModel {
    @Expose
    @SerializedName("CategoryId")
    private String CategoryId;

    public void setCategoryId(String CategoryId) {
        this.CategoryId = CategoryId;
    }
}
