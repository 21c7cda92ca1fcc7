/*
 * Read-only holder that Gson fills from the save reply. getStatus returns null rather than 0 when
 * the reply has no status key, so check for null before comparing.
 */
package com.seltaria.app.locals.Models.Deals.Save;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to saving a deal to the wallet.
 * status is 1 when the server did it and 0 when it refused; message is the server's text for the user.
 */
public class SaveDealResponseModel {
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
