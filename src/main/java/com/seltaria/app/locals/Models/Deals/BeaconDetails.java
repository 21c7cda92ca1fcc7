/*
 * Carries a beacon's identifiers as a plain bean that can be passed through an Android Parcel: two
 * MAC address strings, a unique key, a UUID and a numeric id. CREATOR builds an empty instance and
 * assigns the private fields directly, in the same order that writeToParcel emits them. Adding or
 * reordering a field means changing both places together, or every later value is read into the
 * wrong field.
 */
package com.seltaria.app.locals.Models.Deals;

import android.os.Parcel;
import android.os.Parcelable;

public class BeaconDetails implements Parcelable {
    /**
     * The MAC and UUID strings default to empty, so an unset value reads as "" instead of null.
     */
    private String beaconMACAddrressIOS = "";
    private String beaconMACAddrressAOS = "";
    /**
     * Unlike the other strings this has no default, so it stays null until set.
     */
    private String beaconUniqueKey;
    private String beaconUuid = "";
    /**
     * A boxed Long, so "no id" is null instead of 0.
     */
    private Long beaconId;

    public BeaconDetails(){

    }

    public String getBeaconMACAddrressIOS() {
        return beaconMACAddrressIOS;
    }

    public void setBeaconMACAddrressIOS(String beaconMACAddrressIOS) {
        this.beaconMACAddrressIOS = beaconMACAddrressIOS;
    }

    public String getBeaconMACAddrressAOS() {
        return beaconMACAddrressAOS;
    }

    public void setBeaconMACAddrressAOS(String beaconMACAddrressAOS) {
        this.beaconMACAddrressAOS = beaconMACAddrressAOS;
    }

    public String getBeaconUniqueKey() {
        return beaconUniqueKey;
    }

    public void setBeaconUniqueKey(String beaconUniqueKey) {
        this.beaconUniqueKey = beaconUniqueKey;
    }

    public String getBeaconUuid() {
        return beaconUuid;
    }

    public void setBeaconUuid(String beaconUuid) {
        this.beaconUuid = beaconUuid;
    }

    public Long getBeaconId() {
        return beaconId;
    }

    public void setBeaconId(Long beaconId) {
        this.beaconId = beaconId;
    }

    /**
     * Returns the same static CREATOR for callers that prefer a getter.
     */
    public static Parcelable.Creator<BeaconDetails> getCREATOR() {
        return CREATOR;
    }

    public static final Parcelable.Creator<BeaconDetails> CREATOR = new Parcelable.Creator<BeaconDetails>() {
        @Override
        public BeaconDetails createFromParcel(Parcel source) {
            BeaconDetails beaconDetails = new BeaconDetails();
            // readValue can return null, so a string written as null comes back null and replaces
            // the "" default set by the constructor.
            beaconDetails.beaconMACAddrressIOS = (String) source.readValue(String.class.getClassLoader());
            beaconDetails.beaconMACAddrressAOS = (String) source.readValue(String.class.getClassLoader());
            beaconDetails.beaconUniqueKey = (String) source.readValue(String.class.getClassLoader());
            beaconDetails.beaconUuid = (String) source.readValue(String.class.getClassLoader());
            // writeValue stored the Long with its type tag, so 42L comes back as Long 42 and a
            // null id comes back null, not 0.
            beaconDetails.beaconId = (Long) source.readValue(Long.class.getClassLoader());
            return beaconDetails;
        }

        @Override
        public BeaconDetails[] newArray(int size) {
            return new BeaconDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in CREATOR: iOS MAC, Android MAC, unique key, UUID,
        // id.
        dest.writeValue(this.beaconMACAddrressIOS);
        dest.writeValue(this.beaconMACAddrressAOS);
        dest.writeValue(this.beaconUniqueKey);
        dest.writeValue(this.beaconUuid);
        dest.writeValue(this.beaconId);
    }
}
