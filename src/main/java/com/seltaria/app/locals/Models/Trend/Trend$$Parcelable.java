/*
 * Serialises a Trend to and from an Android Parcel in a fixed order: instance key, title, image,
 * then id. An IdentityCollection keys each instance, so a repeated reference is written once and
 * read back as the same object. The TrendMain wrapper calls write and read here for each list
 * element and passes its own collection along, so keys stay consistent across the whole list.
 */
package com.seltaria.app.locals.Models.Trend;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Trend$$Parcelable
    implements Parcelable, ParcelWrapper<Trend>
{

    private Trend trend;
    public static final android.os.Parcelable.Creator<Trend$$Parcelable> CREATOR = new Creator<Trend$$Parcelable>() {


        public Trend$$Parcelable createFromParcel(Parcel parcel) {
            return new Trend$$Parcelable(Trend$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Trend$$Parcelable[] newArray(int i) {
            return new Trend$$Parcelable[i];
        }

    }
    ;

    public Trend$$Parcelable(Trend trend) {
        this.trend = trend;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(trend, parcel, i, new IdentityCollection());
    }

    public static void write(Trend trend, Parcel parcel, int i, IdentityCollection identitycollection) {
        int key = identitycollection.getKey(trend);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identitycollection.put(trend));
            parcel.writeString(trend.TrendTitle);
            parcel.writeString(trend.TrendImage);
            // A nullable Integer gets a flag first: -1 means null, 1 means an int follows. For
            // TrendId 42 the parcel receives 1 then 42, and for null just -1.
            if(trend.TrendId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(trend.TrendId.intValue());
            }
        }
    }

    public Trend getParcel() {
        return trend;
    }

    public static Trend read(Parcel parcel, IdentityCollection identitycollection) {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity)) {
            if(identitycollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Trend)identitycollection.get(identity);
            }
        } else {
            // Reserving before reading fields lets a self-reference during construction be
            // detected rather than recursing.
            int reservation = identitycollection.reserve();
            Trend trend = new Trend();
            identitycollection.put(reservation, trend);
            trend.TrendTitle = parcel.readString();
            trend.TrendImage = parcel.readString();
            Integer trendId;
            // Only a non-negative flag is followed by a value; reading a second int after -1 would
            // shift every later read onto the wrong data.
            if(parcel.readInt() < 0) {
                trendId = null;
            } else {
                trendId = Integer.valueOf(parcel.readInt());
            }
            trend.TrendId = trendId;
            identitycollection.put(identity, trend);
            return trend;
        }
    }
}
