/*
 * Wraps a SaveDealRequestModel so it can travel in an Android Parcel as an int key, then DealId,
 * then LocationId. writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to
 * the static write and read. Other callers can pass those methods a shared collection, so an
 * object reached twice is stored only once.
 */
package com.seltaria.app.locals.Models.Deals.Save.Request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SaveDealRequestModel$$Parcelable implements Parcelable, ParcelWrapper<SaveDealRequestModel> {

    private SaveDealRequestModel saveDealRequestModel;

    public SaveDealRequestModel$$Parcelable(SaveDealRequestModel saveDealRequestModel) {
        this.saveDealRequestModel = saveDealRequestModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(saveDealRequestModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an int key first. If the collection already knows this object, it was written earlier
     * in the same parcel, so only that key is written and the fields are skipped.
     */
    public static void write(SaveDealRequestModel parcelableInstance, Parcel parcel, int flags, IdentityCollection identity) {
        int key = identity.getKey(parcelableInstance);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identity.put(parcelableInstance));
        // A null DealId becomes the single int -1. A value is written as the flag 1 followed by
        // the number, so 42 gives the ints 1, 42.
        if (parcelableInstance.DealId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(parcelableInstance.DealId);
        }
        parcel.writeString(parcelableInstance.LocationId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public SaveDealRequestModel getParcel() {
        return saveDealRequestModel;
    }

    public static final Creator<SaveDealRequestModel$$Parcelable> CREATOR = new Creator<SaveDealRequestModel$$Parcelable>() {
        @Override
        public SaveDealRequestModel$$Parcelable createFromParcel(Parcel parcel) {
            return new SaveDealRequestModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SaveDealRequestModel$$Parcelable[] newArray(int size) {
            return new SaveDealRequestModel$$Parcelable[size];
        }
    };

    /**
     * Must consume values in exactly the order write produced them. A key the collection already
     * holds returns the stored instance. If that key is still only reserved, the object is
     * unfinished, so read throws instead.
     */
    public static SaveDealRequestModel read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SaveDealRequestModel) identity.get(key);
        }
        int reservation = identity.reserve();
        SaveDealRequestModel instance = new SaveDealRequestModel();
        identity.put(reservation, instance);
        // The first readInt is the flag. The second readInt, which takes the value, runs only when
        // the flag is not negative.
        Integer dealId = parcel.readInt() < 0 ? null : parcel.readInt();
        instance.DealId = dealId;
        instance.LocationId = parcel.readString();
        identity.put(key, instance);
        return instance;
    }
}
