package com.seltaria.app.locals.Models.Catagory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One category of CatagoryMain. CategoryId is text (callers parse it when they need a number).
 * IsLocked is 1 while the category needs a card code for this user, 0 otherwise. Parcel order is
 * CategoryId, CategoryName, CategoryImage, IsLocked.
 */
public class Category implements Parcelable, Serializable {

    private static final long serialVersionUID = 4417318233626590519L;
    @Expose
    @SerializedName("CategoryId")
    private String CategoryId;
    @Expose
    @SerializedName("CategoryName")
    private String CategoryName;
    @Expose
    @SerializedName("CategoryImage")
    private String CategoryImage;
    @Expose
    @SerializedName("IsLocked")
    private Integer IsLocked;

    public Category() {
    }

    protected Category(Parcel in) {
        CategoryId = (String) in.readValue(String.class.getClassLoader());
        CategoryName = (String) in.readValue(String.class.getClassLoader());
        CategoryImage = (String) in.readValue(String.class.getClassLoader());
        IsLocked = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getCategoryImage() {
        return CategoryImage;
    }

    public Integer getIsLocked() {
        return IsLocked;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the Parcel constructor reads.
        dest.writeValue(CategoryId);
        dest.writeValue(CategoryName);
        dest.writeValue(CategoryImage);
        dest.writeValue(IsLocked);
    }
}
