/*
 * Carries a DealDeepReqModel through an Android Parcel as an int key followed by the DealId and
 * LocationId strings. writeToParcel and CREATOR each open a fresh IdentityCollection and delegate
 * to the static write and read. Both share one key scheme: an object already written in the same
 * parcel is sent as its key alone.
 */
package com.seltaria.app.locals.Models.DeepLinkDeal.Request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DealDeepReqModel$$Parcelable implements Parcelable, ParcelWrapper<DealDeepReqModel> {

    private DealDeepReqModel dealDeepReqModel;

    public DealDeepReqModel$$Parcelable(DealDeepReqModel dealDeepReqModel) {
        this.dealDeepReqModel = dealDeepReqModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(dealDeepReqModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Both fields are Strings, so no presence flag is written. Parcel's writeString and readString
     * carry null as null.
     */
    public static void write(DealDeepReqModel parcelableInstance, Parcel parcel, int flags, IdentityCollection identity) {
        int key = identity.getKey(parcelableInstance);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identity.put(parcelableInstance));
        parcel.writeString(parcelableInstance.DealId);
        parcel.writeString(parcelableInstance.LocationId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public DealDeepReqModel getParcel() {
        return dealDeepReqModel;
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild the wrapper. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<DealDeepReqModel$$Parcelable> CREATOR = new Creator<DealDeepReqModel$$Parcelable>() {
        @Override
        public DealDeepReqModel$$Parcelable createFromParcel(Parcel parcel) {
            return new DealDeepReqModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DealDeepReqModel$$Parcelable[] newArray(int size) {
            return new DealDeepReqModel$$Parcelable[size];
        }
    };

    /**
     * Reads DealId before LocationId, matching write. Changing the order on only one side would
     * silently swap the two values.
     */
    public static DealDeepReqModel read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DealDeepReqModel) identity.get(key);
        }
        // The empty instance is reserved before its fields are read. A repeated key met while it
        // is still being built then hits isReserved and throws, rather than returning a
        // half-filled object.
        int reservation = identity.reserve();
        DealDeepReqModel instance = new DealDeepReqModel();
        identity.put(reservation, instance);
        instance.DealId = parcel.readString();
        instance.LocationId = parcel.readString();
        identity.put(key, instance);
        return instance;
    }
}
