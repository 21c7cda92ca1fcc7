/*
 * Request body listing the user deal ids to remove. Gson serializes it under the key UserDealIds,
 * and as a Parcelable its CREATOR rebuilds the list from what writeToParcel wrote.
 */
package com.seltaria.app.locals.Events.Wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RemoveWalletDealRequestModel implements Parcelable {
    @SerializedName("UserDealIds")
    @Expose
    private List<Integer> userDealIds = null;

    public List<Integer> getUserDealIds() {
        return userDealIds;
    }

    public void setUserDealIds(List<Integer> userDealIds) {
        this.userDealIds = userDealIds;
    }

    public static final Creator<RemoveWalletDealRequestModel> CREATOR = new Creator<RemoveWalletDealRequestModel>() {
        @Override
        public RemoveWalletDealRequestModel createFromParcel(Parcel in) {
            RemoveWalletDealRequestModel instance = new RemoveWalletDealRequestModel();
            // readList needs an existing list to fill
            instance.userDealIds = new ArrayList<>();
            in.readList(instance.userDealIds, (java.lang.Integer.class.getClassLoader()));
            return instance;
        }

        @Override
        public RemoveWalletDealRequestModel[] newArray(int size) {
            return (new RemoveWalletDealRequestModel[size]);
        }

    };

    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker; createFromParcel then leaves its fresh list
        // empty, so null comes back as an empty list.
        dest.writeList(userDealIds);
    }

    public int describeContents() {
        return 0;
    }
}
