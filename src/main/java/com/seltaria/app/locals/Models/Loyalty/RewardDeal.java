/*
 * Holds the reward offered by a loyalty card: deal type and id, title, description, an expiry date
 * kept as text and two image strings. Gson maps them from capitalised JSON keys, and the class is
 * parceled so a Loyalty can carry it. All seven fields are boxed numbers or Strings. Each one is
 * written with writeValue and read back with readValue in the same order, and a null field stays
 * null.
 */
package com.seltaria.app.locals.Models.Loyalty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardDeal implements Parcelable{

    /**
     * Gson matches keys case-sensitively, so DealType here and a dealType key in the JSON would
     * not match.
     */
    @SerializedName("DealType")
    @Expose
    private Integer dealType;
    @SerializedName("DealId")
    @Expose
    private Integer dealId;
    @SerializedName("DealTitle")
    @Expose
    private String dealTitle;
    @SerializedName("DealDescription")
    @Expose
    private String dealDescription;
    /**
     * The expiry date is stored as the raw JSON string; nothing here parses or checks its format.
     */
    @SerializedName("DealExpiryDate")
    @Expose
    private String dealExpiryDate;
    @SerializedName("DealImageDetail")
    @Expose
    private String dealImageDetail;
    @SerializedName("DealImageList")
    @Expose
    private String dealImageList;

    public static final Creator<RewardDeal> CREATOR = new Creator<RewardDeal>() {
        @Override
        public RewardDeal createFromParcel(Parcel in) {
            // Reads the seven values in the order writeToParcel wrote them. Swapping two String
            // reads would silently swap title, description, date or images. Swapping an Integer
            // read with a String read would fail the cast with ClassCastException.
            RewardDeal deal = new RewardDeal();
            deal.dealType = (Integer) in.readValue(Integer.class.getClassLoader());
            deal.dealId = (Integer) in.readValue(Integer.class.getClassLoader());
            deal.dealTitle = (String) in.readValue(String.class.getClassLoader());
            deal.dealDescription = (String) in.readValue(String.class.getClassLoader());
            deal.dealExpiryDate = (String) in.readValue(String.class.getClassLoader());
            deal.dealImageDetail = (String) in.readValue(String.class.getClassLoader());
            deal.dealImageList = (String) in.readValue(String.class.getClassLoader());
            return deal;
        }

        // Gives Parcel a correctly typed array of the requested size when it rebuilds arrays of
        // RewardDeal.
        @Override
        public RewardDeal[] newArray(int size) {
            return new RewardDeal[size];
        }
    };

    public Integer getDealType() {
        return dealType;
    }

    public void setDealType(Integer dealType) {
        this.dealType = dealType;
    }

    public Integer getDealId() {
        return dealId;
    }

    public void setDealId(Integer dealId) {
        this.dealId = dealId;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public String getDealDescription() {
        return dealDescription;
    }

    public void setDealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }

    public String getDealExpiryDate() {
        return dealExpiryDate;
    }

    public void setDealExpiryDate(String dealExpiryDate) {
        this.dealExpiryDate = dealExpiryDate;
    }

    public String getDealImageDetail() {
        return dealImageDetail;
    }

    public void setDealImageDetail(String dealImageDetail) {
        this.dealImageDetail = dealImageDetail;
    }

    public String getDealImageList() {
        return dealImageList;
    }

    public void setDealImageList(String dealImageList) {
        this.dealImageList = dealImageList;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue records a type tag before the value, which is how readValue knows to
        // return an Integer, a String or null on the other side.
        dest.writeValue(dealType);
        dest.writeValue(dealId);
        dest.writeValue(dealTitle);
        dest.writeValue(dealDescription);
        dest.writeValue(dealExpiryDate);
        dest.writeValue(dealImageDetail);
        dest.writeValue(dealImageList);
    }
}
