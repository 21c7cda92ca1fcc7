/*
 * Wraps a TrendReqestModel so it can travel through an Android Parcel as a single TrendId string.
 * Writing and reading share an IdentityCollection that maps each instance to an integer key. The
 * first time an instance is seen, its new key and its field are written. A later sighting writes
 * only the key. read must consume values in exactly the order write produced them.
 */
package com.seltaria.app.locals.Models.Trend.Request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TrendReqestModel$$Parcelable
    implements Parcelable, ParcelWrapper<TrendReqestModel>
{

    private TrendReqestModel trendReqestModel;
    public static final android.os.Parcelable.Creator<TrendReqestModel$$Parcelable> CREATOR = new Creator<TrendReqestModel$$Parcelable>() {


        public TrendReqestModel$$Parcelable createFromParcel(Parcel parcel) {
            return new TrendReqestModel$$Parcelable(TrendReqestModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public TrendReqestModel$$Parcelable[] newArray(int i) {
            return new TrendReqestModel$$Parcelable[i];
        }

    }
    ;

    public TrendReqestModel$$Parcelable(TrendReqestModel trendreqestmodel) {
        trendReqestModel = trendreqestmodel;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(trendReqestModel, parcel, i, new IdentityCollection());
    }

    public static void write(TrendReqestModel trendreqestmodel, Parcel parcel, int i, IdentityCollection identitycollection) {
        // getKey returns -1 for an instance not yet written, so a repeated reference sends only
        // its earlier key and comes back as one object.
        int key = identitycollection.getKey(trendreqestmodel);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identitycollection.put(trendreqestmodel));
            parcel.writeString(trendreqestmodel.TrendId);
        }
    }

    public TrendReqestModel getParcel() {
        return trendReqestModel;
    }

    public static TrendReqestModel read(Parcel parcel, IdentityCollection identitycollection) {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity)) {
            if(identitycollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (TrendReqestModel)identitycollection.get(identity);
            }
        } else {
            // The slot stays reserved while fields are read, so hitting a reserved key above means
            // the object loops back to itself mid-build.
            int reservation = identitycollection.reserve();
            TrendReqestModel trendreqestmodel = new TrendReqestModel();
            identitycollection.put(reservation, trendreqestmodel);
            trendreqestmodel.TrendId = parcel.readString();
            // Binding the parcel's key to the finished object makes later occurrences of that key
            // return this instance rather than a copy.
            identitycollection.put(identity, trendreqestmodel);
            return trendreqestmodel;
        }
    }
}
