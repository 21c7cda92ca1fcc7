/*
 * Result of the remove-wallet-deal call: a message, a success flag and a status code. Gson fills
 * them from the keys message, response and status, and the class implements Parcelable so it can
 * be flattened into an Android Parcel. The fields are boxed, so a key missing from the JSON leaves
 * its field null.
 */
package com.seltaria.app.locals.Events.Wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveWalletDealResponseModel implements Parcelable {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private Boolean response;
    @SerializedName("status")
    @Expose
    private Integer status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The flag may be null, so testing it directly in an if statement unboxes it and throws when
     * the key was absent.
     */
    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public static final Creator<RemoveWalletDealResponseModel> CREATOR = new Creator<RemoveWalletDealResponseModel>() {
        @Override
        public RemoveWalletDealResponseModel createFromParcel(Parcel in) {
            RemoveWalletDealResponseModel instance = new RemoveWalletDealResponseModel();
            instance.message = (String) in.readValue((String.class.getClassLoader()));
            instance.response = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            instance.status = (Integer) in.readValue((Integer.class.getClassLoader()));
            return instance;
        }

        @Override
        public RemoveWalletDealResponseModel[] newArray(int size) {
            return (new RemoveWalletDealResponseModel[size]);
        }

    };

    /**
     * The order is message, response, status, matching createFromParcel line for line. writeValue
     * tags each value with its type, so a null field is read back as null rather than as a
     * default.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
        dest.writeValue(response);
        dest.writeValue(status);
    }

    public int describeContents() {
        return 0;
    }
}
