/*
 * Wraps a reply that carries a message, a status code, a boolean response flag and a list of
 * Loyalty cards. Gson reads it from JSON, and it is passed between Android components as a
 * Parcelable. The list is written between message and status, and createFromParcel reads it back
 * at the same position.
 */
package com.seltaria.app.locals.Models.Loyalty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyMain implements Parcelable{

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Left null rather than empty, so a reply without a loyalty key yields null from getLoyalty
     * and callers must check for it.
     */
    @SerializedName("loyalty")
    @Expose
    private List<Loyalty> loyalty = null;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("response")
    @Expose
    private Boolean response;

    public static final Creator<LoyaltyMain> CREATOR = new Creator<LoyaltyMain>() {
        @Override
        public LoyaltyMain createFromParcel(Parcel in) {
            LoyaltyMain main = new LoyaltyMain();
            main.message = (String) in.readValue(String.class.getClassLoader());
            // the list field starts out null, so give readList somewhere to put the items
            main.loyalty = new ArrayList<>();
            // Each Loyalty entry is rebuilt through its own CREATOR, which in turn rebuilds its
            // locations and reward deal.
            in.readList(main.loyalty, Loyalty.class.getClassLoader());
            main.status = (Integer) in.readValue(Integer.class.getClassLoader());
            main.response = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return main;
        }

        @Override
        public LoyaltyMain[] newArray(int size) {
            return new LoyaltyMain[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Loyalty> getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(List<Loyalty> loyalty) {
        this.loyalty = loyalty;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
        // A null list written here comes back as an empty list, since readList adds nothing for a
        // null marker and createFromParcel supplies an empty list first.
        dest.writeList(loyalty);
        dest.writeValue(status);
        dest.writeValue(response);
    }
}
