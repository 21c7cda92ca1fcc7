/*
 * Writes a Location into an Android Parcel and rebuilds it as an int key followed by twelve fields
 * in a fixed order. Public fields are read and assigned directly. The private ones (City, State,
 * ZipCode, Street, Country, Distance, BusinessName) go through InjectionUtil by field name, so
 * renaming any of them in Location must be matched in these string literals. writeToParcel and
 * CREATOR each open a fresh IdentityCollection and delegate to the static write and read.
 */
package com.seltaria.app.locals.Models.Location;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Location$$Parcelable implements Parcelable, ParcelWrapper<Location> {

    private Location location;

    public Location$$Parcelable(Location location) {
        this.location = location;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(location, parcel, flags, new IdentityCollection());
    }

    public static void write(Location parcelableInstance, Parcel parcel, int flags, IdentityCollection identity) {
        int key = identity.getKey(parcelableInstance);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // The wire order is Status, BusinessName, State, ZipCode, Street, Country, Latitude, Id,
        // City, Longitude, Distance, Name. read must follow it exactly, or values land in the
        // wrong fields.
        parcel.writeInt(identity.put(parcelableInstance));
        // Status is a primitive int, so it always takes exactly one int with no null flag.
        parcel.writeInt(parcelableInstance.Status);
        parcel.writeString(InjectionUtil.getField(String.class, Location.class, parcelableInstance, "BusinessName"));
        parcel.writeString(InjectionUtil.getField(String.class, Location.class, parcelableInstance, "State"));
        parcel.writeString(InjectionUtil.getField(String.class, Location.class, parcelableInstance, "ZipCode"));
        parcel.writeString(InjectionUtil.getField(String.class, Location.class, parcelableInstance, "Street"));
        parcel.writeString(InjectionUtil.getField(String.class, Location.class, parcelableInstance, "Country"));
        parcel.writeString(parcelableInstance.Latitude);
        parcel.writeString(parcelableInstance.Id);
        parcel.writeString(InjectionUtil.getField(String.class, Location.class, parcelableInstance, "City"));
        parcel.writeString(parcelableInstance.Longitude);
        // Distance is a nullable Integer. null is written as -1 alone, and a value as 1 then the
        // number, so a distance of 5 gives the ints 1, 5.
        if (InjectionUtil.getField(Integer.class, Location.class, parcelableInstance, "Distance") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(InjectionUtil.getField(Integer.class, Location.class, parcelableInstance, "Distance"));
        }
        parcel.writeString(parcelableInstance.Name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Location getParcel() {
        return location;
    }

    public static final Creator<Location$$Parcelable> CREATOR = new Creator<Location$$Parcelable>() {
        @Override
        public Location$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$$Parcelable[] newArray(int size) {
            return new Location$$Parcelable[size];
        }
    };

    public static Location read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Location) identity.get(key);
        }
        // The instance is registered under a reservation before any field is read. A repeated key
        // seen mid-build then hits isReserved and throws instead of returning a partly filled
        // Location.
        int reservation = identity.reserve();
        Location instance = new Location();
        identity.put(reservation, instance);
        instance.Status = parcel.readInt();
        InjectionUtil.setField(Location.class, instance, "BusinessName", parcel.readString());
        InjectionUtil.setField(Location.class, instance, "State", parcel.readString());
        InjectionUtil.setField(Location.class, instance, "ZipCode", parcel.readString());
        InjectionUtil.setField(Location.class, instance, "Street", parcel.readString());
        InjectionUtil.setField(Location.class, instance, "Country", parcel.readString());
        instance.Latitude = parcel.readString();
        instance.Id = parcel.readString();
        InjectionUtil.setField(Location.class, instance, "City", parcel.readString());
        instance.Longitude = parcel.readString();
        // The flag is read first. A negative flag yields null, and only otherwise does the second
        // readInt fetch the value.
        Integer distance = parcel.readInt() < 0 ? null : parcel.readInt();
        InjectionUtil.setField(Location.class, instance, "Distance", distance);
        instance.Name = parcel.readString();
        // The instance is stored under the parcel's key only after every field is set. Later
        // occurrences of that key then resolve to this finished object.
        identity.put(key, instance);
        return instance;
    }
}
