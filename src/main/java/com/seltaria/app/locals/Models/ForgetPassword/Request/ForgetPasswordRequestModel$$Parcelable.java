/*
 * Moves a ForgetPasswordRequestModel through an Android Parcel as an int key followed by the
 * single email_id string. writeToParcel and CREATOR each create a new IdentityCollection and call
 * the static write and read. Each top-level parcel therefore starts with no known objects, while
 * nested callers can share one collection.
 */
package com.seltaria.app.locals.Models.ForgetPassword.Request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ForgetPasswordRequestModel$$Parcelable implements Parcelable, ParcelWrapper<ForgetPasswordRequestModel> {

    private ForgetPasswordRequestModel forgetPasswordRequestModel;

    public ForgetPasswordRequestModel$$Parcelable(ForgetPasswordRequestModel forgetPasswordRequestModel) {
        this.forgetPasswordRequestModel = forgetPasswordRequestModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(forgetPasswordRequestModel, parcel, flags, new IdentityCollection());
    }

    /**
     * When getKey returns anything other than -1, only that key is written. read mirrors this by
     * returning the already rebuilt instance for a key it has seen.
     */
    public static void write(ForgetPasswordRequestModel parcelableInstance, Parcel parcel, int flags, IdentityCollection identity) {
        int key = identity.getKey(parcelableInstance);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identity.put(parcelableInstance));
        parcel.writeString(parcelableInstance.email_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ForgetPasswordRequestModel getParcel() {
        return forgetPasswordRequestModel;
    }

    public static final Creator<ForgetPasswordRequestModel$$Parcelable> CREATOR = new Creator<ForgetPasswordRequestModel$$Parcelable>() {
        @Override
        public ForgetPasswordRequestModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ForgetPasswordRequestModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ForgetPasswordRequestModel$$Parcelable[] newArray(int size) {
            return new ForgetPasswordRequestModel$$Parcelable[size];
        }
    };

    /**
     * For a new key, read creates an empty instance and registers it under a reservation. It then
     * fills email_id, and only at the end files the instance under the key read from the parcel.
     */
    public static ForgetPasswordRequestModel read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ForgetPasswordRequestModel) identity.get(key);
        }
        int reservation = identity.reserve();
        ForgetPasswordRequestModel instance = new ForgetPasswordRequestModel();
        identity.put(reservation, instance);
        instance.email_id = parcel.readString();
        identity.put(key, instance);
        return instance;
    }
}
