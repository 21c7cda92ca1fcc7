/*
 * Request body holding a stamp count and a loyalty card id. Gson maps it to JSON through the
 * annotated keys, and it implements Parcelable so it can be flattened into an Android Parcel.
 * writeToParcel and CREATOR handle the two fields in the same order, so they must change together.
 */
package com.seltaria.app.locals.Events.SaveStamps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveStampsRequestModel implements Parcelable {

    @SerializedName("stamps")
    @Expose
    private Integer stamps;
    @SerializedName("loyaltyCardId")
    @Expose
    private Integer loyaltyCardId;

    public Integer getStamps() {
        return stamps;
    }

    public void setStamps(Integer stamps) {
        this.stamps = stamps;
    }

    public Integer getLoyaltyCardId() {
        return loyaltyCardId;
    }

    public void setLoyaltyCardId(Integer loyaltyCardId) {
        this.loyaltyCardId = loyaltyCardId;
    }

    public static final Creator<SaveStampsRequestModel> CREATOR = new Creator<SaveStampsRequestModel>() {
        @Override
        public SaveStampsRequestModel createFromParcel(Parcel in) {
            SaveStampsRequestModel instance = new SaveStampsRequestModel();
            instance.stamps = (java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader()));
            instance.loyaltyCardId = (java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader()));
            return instance;
        }

        @Override
        public SaveStampsRequestModel[] newArray(int size) {
            return (new SaveStampsRequestModel[size]);
        }

    };

    /**
     * Writes stamps before loyaltyCardId. writeValue tags each value with its type, so a null
     * Integer comes back as null instead of failing.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(stamps);
        dest.writeValue(loyaltyCardId);
    }

    public int describeContents() {
        return 0;
    }
}
