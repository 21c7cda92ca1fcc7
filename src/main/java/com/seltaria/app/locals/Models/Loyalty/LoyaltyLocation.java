/*
 * Describes one place tied to a loyalty card: an id, coordinates, name, contact text, distance, a
 * numeric beaconDetails value and a list of BeaconDetails. Gson fills it from JSON, and it is
 * parceled for Android. writeToParcel and CREATOR.createFromParcel must visit the fields in the
 * same order, with beacons last as a list.
 */
package com.seltaria.app.locals.Models.Loyalty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.seltaria.app.locals.Models.Deals.BeaconDetails;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyLocation implements Parcelable{

    /**
     * These JSON keys are case-sensitive: Id, Latitude and Longitude are capitalised and the name
     * uses location_name, so the strings must match the JSON exactly.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Latitude")
    @Expose
    private Float latitude;
    @SerializedName("Longitude")
    @Expose
    private Float longitude;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("distance")
    @Expose
    private Integer distance;
    @SerializedName("beaconDetails")
    @Expose
    private Integer beaconDetails;
    /**
     * Starts empty so readList in createFromParcel has a list to append to, and it stays empty
     * when the JSON omits the key.
     */
    @SerializedName("beacons")
    @Expose
    private List<BeaconDetails> beacons = new ArrayList<>();

    public static final Creator<LoyaltyLocation> CREATOR = new Creator<LoyaltyLocation>() {
        @Override
        public LoyaltyLocation createFromParcel(Parcel in) {
            // Fields are read in the exact order writeToParcel writes them; contact is cast to
            // String because a String, or null, was written at that position.
            LoyaltyLocation location = new LoyaltyLocation();
            location.id = (Integer) in.readValue(Integer.class.getClassLoader());
            location.latitude = (Float) in.readValue(Float.class.getClassLoader());
            location.longitude = (Float) in.readValue(Float.class.getClassLoader());
            location.locationName = (String) in.readValue(String.class.getClassLoader());
            location.contact = (String) in.readValue(Integer.class.getClassLoader());
            location.distance = (Integer) in.readValue(Integer.class.getClassLoader());
            location.beaconDetails = (Integer) in.readValue(Integer.class.getClassLoader());
            // readList appends into the new instance's empty list, rebuilding each BeaconDetails
            // entry from the parcel.
            in.readList(location.beacons, BeaconDetails.class.getClassLoader());
            return location;
        }

        @Override
        public LoyaltyLocation[] newArray(int size) {
            return new LoyaltyLocation[size];
        }
    };

    public List<BeaconDetails> getBeacons() {
        return beacons;
    }

    public void setBeacons(List<BeaconDetails> beacons) {
        this.beacons = beacons;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Float getLatitude() {
        return latitude;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
    /**
     * These overloads store a number as its decimal text, so setContact(5551234) gives "5551234"
     * and setContact(12.5) gives "12.5"; getContact then returns that String.
     */
    public void setContact(int contact) {
        this.contact = String.valueOf(contact);
    }

    public void setContact(long contact) {
        this.contact = String.valueOf(contact);
    }

    /**
     * A whole double keeps its fraction in the text: setContact(7.0) stores "7.0", not "7".
     */
    public void setContact(double contact) {
        this.contact = String.valueOf(contact);
    }

    public void setContact(float contact) {
        this.contact = String.valueOf(contact);
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getBeaconDetails() {
        return beaconDetails;
    }

    public void setBeaconDetails(Integer beaconDetails) {
        this.beaconDetails = beaconDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(locationName);
        dest.writeValue(contact);
        dest.writeValue(distance);
        dest.writeValue(beaconDetails);
        // beacons goes last, matching the readList call that ends createFromParcel.
        dest.writeList(beacons);
    }
}
