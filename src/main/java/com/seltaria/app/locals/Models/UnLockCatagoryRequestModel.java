/*
 * Request body naming a category by id together with a code, which Gson writes under the keys
 * categoryId and code. It can be passed as an Android Parcelable or as a Java Serializable. Both
 * the Parcel constructor and writeToParcel use the order categoryId, then code.
 */
package com.seltaria.app.locals.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnLockCatagoryRequestModel implements Parcelable, Serializable {

    private static final long serialVersionUID = -9188891974990071565L;
    @Expose
    @SerializedName("categoryId")
    private Integer categoryId;
    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Reads in writeToParcel's order; because the values were written with writeValue, an unset
     * categoryId comes back null rather than 0.
     */
    protected UnLockCatagoryRequestModel(Parcel in) {
        categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public UnLockCatagoryRequestModel() {
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static final Creator<UnLockCatagoryRequestModel> CREATOR = new Creator<UnLockCatagoryRequestModel>() {
        @Override
        public UnLockCatagoryRequestModel createFromParcel(Parcel in) {
            return new UnLockCatagoryRequestModel(in);
        }

        @Override
        public UnLockCatagoryRequestModel[] newArray(int size) {
            return new UnLockCatagoryRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(categoryId);
        dest.writeValue(code);
    }
}
