/*
 * Holds a message, a list of categories and a status, which Gson maps to the JSON keys message,
 * categories and status. The class can be passed as an Android Parcelable or a Java Serializable.
 * writeToParcel and the Parcel constructor must keep the same order: message, category list,
 * status. The list is read with Category's class loader, so each Category must be a type that
 * Parcel.writeList can write.
 */
package com.seltaria.app.locals.Models.Catagory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CatagoryMain implements Parcelable, Serializable {

    private static final long serialVersionUID = -1303825506590286420L;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("categories")
    private List<Category> categories = null;
    @Expose
    @SerializedName("status")
    private Integer status;

    public CatagoryMain() {
    }

    protected CatagoryMain(Parcel in) {
        message = (String) in.readValue(String.class.getClassLoader());
        // readList fills an existing list, so one must be present
        this.categories = new ArrayList<>();
        in.readList(this.categories, Category.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public static final Creator<CatagoryMain> CREATOR = new Creator<CatagoryMain>() {
        @Override
        public CatagoryMain createFromParcel(Parcel in) {
            return new CatagoryMain(in);
        }

        @Override
        public CatagoryMain[] newArray(int size) {
            return new CatagoryMain[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null message or status reads back as
        // null.
        dest.writeValue(message);
        // A null list is written as length -1, and readList then adds nothing, so null comes back
        // as an empty list.
        dest.writeList(this.categories);
        dest.writeValue(status);
    }
}
