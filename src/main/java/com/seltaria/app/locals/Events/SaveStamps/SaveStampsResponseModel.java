/*
 * Result of the stamps save call: a message, a success flag and a status code. Gson fills them
 * from the keys message, response and status, and the class implements Parcelable so it can be
 * flattened into an Android Parcel. Each field is a boxed type, so any key missing from the JSON
 * leaves its field null.
 */
package com.seltaria.app.locals.Events.SaveStamps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveStampsResponseModel  implements Parcelable {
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

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }

    /**
     * Status may be null, so unboxing it into an int throws when the key was absent.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public static final Creator<SaveStampsResponseModel> CREATOR = new Creator<SaveStampsResponseModel>() {
        @Override
        public SaveStampsResponseModel createFromParcel(Parcel in) {
            SaveStampsResponseModel instance = new SaveStampsResponseModel();
            instance.message = (String) in.readValue((String.class.getClassLoader()));
            instance.response = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            instance.status = (Integer) in.readValue((Integer.class.getClassLoader()));
            return instance;
        }

        @Override
        public SaveStampsResponseModel[] newArray(int size) {
            return (new SaveStampsResponseModel[size]);
        }

    };

    /**
     * The fields are written as message, response, status, the same order createFromParcel reads
     * them. writeValue stores a type tag with each value, so nulls survive the round trip.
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
