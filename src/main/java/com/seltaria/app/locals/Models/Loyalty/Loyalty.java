/*
 * Holds one loyalty card entry decoded by Gson from JSON: the business name and image strings,
 * stamp counts, a list of LoyaltyLocation objects and a RewardDeal. It also implements Parcelable
 * so Android can pass it between components. writeToParcel sends the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order into a fresh instance. Nested
 * locations and the reward deal go through their own Parcelable code. A new field must be written
 * and read at the same position in both methods.
 */
package com.seltaria.app.locals.Models.Loyalty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Loyalty implements Parcelable{

    @SerializedName("loyaltyCardId")
    @Expose
    private Integer loyaltyCardId;
    @SerializedName("userLoyaltyCard")
    @Expose
    private Integer userLoyaltyCard;
    @SerializedName("businessName")
    @Expose
    private String businessName;
    @SerializedName("business200")
    @Expose
    private String business200;
    @SerializedName("business45")
    @Expose
    private String business45;
    @SerializedName("businessTotalStamps")
    @Expose
    private Integer businessTotalStamps;
    @SerializedName("loyaltyImage")
    @Expose
    private String loyaltyImage;
    @SerializedName("stampImage")
    @Expose
    private String stampImage;
    @SerializedName("stampsEarned")
    @Expose
    private Integer stampsEarned;
    /**
     * Starts as an empty list, so it stays empty rather than null when the JSON omits the key, and
     * so createFromParcel has a list to fill.
     */
    @SerializedName("locations")
    @Expose
    private List<LoyaltyLocation> locations = new ArrayList<>();
    @SerializedName("rewardDeal")
    @Expose
    private RewardDeal rewardDeal;

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<Loyalty> CREATOR = new Creator<Loyalty>() {
        @Override
        public Loyalty createFromParcel(Parcel in) {
            // Uses the implicit no-argument constructor, so every field starts at its declared
            // default before the reads below overwrite it in write order.
            Loyalty loyalty = new Loyalty();
            // readValue returns null where writeValue was given null, so unset boxed fields stay
            // null after the round trip; each cast must match the type written at the same
            // position.
            loyalty.loyaltyCardId = (Integer) in.readValue(Integer.class.getClassLoader());
            loyalty.userLoyaltyCard = (Integer) in.readValue(Integer.class.getClassLoader());
            loyalty.businessName = (String) in.readValue(String.class.getClassLoader());
            loyalty.business200 = (String) in.readValue(String.class.getClassLoader());
            loyalty.business45 = (String) in.readValue(String.class.getClassLoader());
            loyalty.businessTotalStamps = (Integer) in.readValue(Integer.class.getClassLoader());
            loyalty.loyaltyImage = (String) in.readValue(String.class.getClassLoader());
            loyalty.stampImage = (String) in.readValue(String.class.getClassLoader());
            loyalty.stampsEarned = (Integer) in.readValue(Integer.class.getClassLoader());
            // readList appends to the existing list, which is empty on a new instance, so it ends
            // up holding exactly the parceled locations, each rebuilt by LoyaltyLocation's own
            // CREATOR.
            in.readList(loyalty.locations, LoyaltyLocation.class.getClassLoader());
            // Read last because it is written last; a null deal comes back as null.
            loyalty.rewardDeal = (RewardDeal) in.readValue(RewardDeal.class.getClassLoader());
            return loyalty;
        }

        @Override
        public Loyalty[] newArray(int size) {
            return new Loyalty[size];
        }
    };

    public Integer getLoyaltyCardId() {
        return loyaltyCardId;
    }

    public void setLoyaltyCardId(Integer loyaltyCardId) {
        this.loyaltyCardId = loyaltyCardId;
    }

    public Integer getUserLoyaltyCard() {
        return userLoyaltyCard;
    }

    public void setUserLoyaltyCard(Integer userLoyaltyCard) {
        this.userLoyaltyCard = userLoyaltyCard;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusiness200() {
        return business200;
    }

    public void setBusiness200(String business200) {
        this.business200 = business200;
    }

    public String getBusiness45() {
        return business45;
    }

    public void setBusiness45(String business45) {
        this.business45 = business45;
    }

    public Integer getBusinessTotalStamps() {
        return businessTotalStamps;
    }

    public void setBusinessTotalStamps(Integer businessTotalStamps) {
        this.businessTotalStamps = businessTotalStamps;
    }

    public String getLoyaltyImage() {
        return loyaltyImage;
    }

    public void setLoyaltyImage(String loyaltyImage) {
        this.loyaltyImage = loyaltyImage;
    }

    public String getStampImage() {
        return stampImage;
    }

    public void setStampImage(String stampImage) {
        this.stampImage = stampImage;
    }

    public Integer getStampsEarned() {
        return stampsEarned;
    }

    public void setStampsEarned(Integer stampsEarned) {
        this.stampsEarned = stampsEarned;
    }

    public List<LoyaltyLocation> getLocations() {
        return locations;
    }

    public void setLocations(List<LoyaltyLocation> locations) {
        this.locations = locations;
    }

    public RewardDeal getRewardDeal() {
        return rewardDeal;
    }

    public void setRewardDeal(RewardDeal rewardDeal) {
        this.rewardDeal = rewardDeal;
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
        // The order of these writes is the layout that createFromParcel reads back; reordering one
        // side without the other puts values into the wrong fields or fails a cast.
        dest.writeValue(loyaltyCardId);
        dest.writeValue(userLoyaltyCard);
        dest.writeValue(businessName);
        dest.writeValue(business200);
        dest.writeValue(business45);
        dest.writeValue(businessTotalStamps);
        dest.writeValue(loyaltyImage);
        dest.writeValue(stampImage);
        dest.writeValue(stampsEarned);
        // writeList writes each LoyaltyLocation with a type tag and its own writeToParcel output.
        dest.writeList(locations);
        dest.writeValue(rewardDeal);
    }
}
