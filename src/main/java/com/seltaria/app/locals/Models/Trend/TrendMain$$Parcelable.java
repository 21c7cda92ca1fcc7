/*
 * Carries a TrendMain and its list of Trend objects through an Android Parcel. write records the
 * instance key, then the list size, or -1 for a null list, then each element through the Trend
 * wrapper. read mirrors that order and rebuilds an ArrayList sized to the count. One
 * IdentityCollection is shared across the whole list, so a Trend appearing twice is written in
 * full once and comes back as a single shared instance.
 */
package com.seltaria.app.locals.Models.Trend;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TrendMain$$Parcelable
    implements Parcelable, ParcelWrapper<TrendMain>
{

    private TrendMain trendMain;
    public static final android.os.Parcelable.Creator<TrendMain$$Parcelable> CREATOR = new Creator<TrendMain$$Parcelable>() {


        public TrendMain$$Parcelable createFromParcel(Parcel parcel) {
            return new TrendMain$$Parcelable(TrendMain$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public TrendMain$$Parcelable[] newArray(int i) {
            return new TrendMain$$Parcelable[i];
        }

    }
    ;

    public TrendMain$$Parcelable(TrendMain trendmain) {
        trendMain = trendmain;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(trendMain, parcel, i, new IdentityCollection());
    }

    public static void write(TrendMain trendmain, Parcel parcel, int i, IdentityCollection identitycollection) {
        int key = identitycollection.getKey(trendmain);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identitycollection.put(trendmain));
            // -1 marks a null list, distinct from an empty list, which writes 0 and no elements. A
            // list of three trends writes 3 followed by three Trend records.
            if(trendmain.Trends == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(trendmain.Trends.size());
                for(Trend trend : trendmain.Trends)
                    Trend$$Parcelable.write(trend, parcel, i, identitycollection);

            }
        }
    }

    public TrendMain getParcel() {
        return trendMain;
    }

    public static TrendMain read(Parcel parcel, IdentityCollection identitycollection) {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity)) {
            if(identitycollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (TrendMain)identitycollection.get(identity);
            }
        } else {
            int reservation = identitycollection.reserve();
            TrendMain trendmain = new TrendMain();
            identitycollection.put(reservation, trendmain);
            int trendCount = parcel.readInt();
            List trends;
            // A negative count restores null and replaces the empty ArrayList the field starts
            // with, so null and empty survive the round trip as different values.
            if(trendCount < 0) {
                trends = null;
            } else {
                // Reading every element with the same collection lets a key already seen earlier
                // in the parcel resolve to that earlier Trend.
                trends = new ArrayList(trendCount);
                for(int index = 0; index < trendCount; index++)
                    trends.add(Trend$$Parcelable.read(parcel, identitycollection));

            }
            trendmain.Trends = trends;
            identitycollection.put(identity, trendmain);
            return trendmain;
        }
    }
}
