/*
 * Lets an APIError travel through an Android Parcel, reading and writing its private message and
 * statusCode fields by reflection through InjectionUtil. The static write and read share an
 * IdentityCollection, so an instance already seen in one pass is written as just its integer key
 * and comes back as the same object. CREATOR starts each read with a fresh collection, and
 * writeToParcel starts each write with one. read must consume values in the order write emits
 * them: key, message, then statusCode.
 */
package com.seltaria.app.locals.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class APIError$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltaria.app.locals.Models.APIError>
{

    public static final Parcelable.Creator<APIError$$Parcelable> CREATOR = new Parcelable.Creator<APIError$$Parcelable>() {


        @Override
        public APIError$$Parcelable createFromParcel(Parcel parcel) {
            return new APIError$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public APIError$$Parcelable[] newArray(int size) {
            return new APIError$$Parcelable[size] ;
        }

    }
    ;
    private APIError apiError;

    public APIError$$Parcelable(APIError apiError) {
        this.apiError = apiError;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiError, parcel, flags, new IdentityCollection());
    }

    public static void write(APIError apiError, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this instance was already written in this pass, so only that
        // key goes out.
        int key = identityMap.getKey(apiError);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // For a new instance, record it and write its key before its fields, so read can
            // register the rebuilt object under the same key.
            parcel.writeInt(identityMap.put(apiError));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, APIError.class, apiError, "message"));
            parcel.writeInt(InjectionUtil.getField(java.lang.Integer.TYPE, APIError.class, apiError, "statusCode"));
        }
    }

    @Override
    public APIError getParcel() {
        return apiError;
    }

    public static APIError read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object still being built, so meeting it again means a
            // reference loop that cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (APIError) identityMap.get(identity);
        }
        // Reserving a slot before the fields are read marks this instance as under construction
        // while nested reads run.
        int reservation = identityMap.reserve();
        APIError apiError = new APIError();
        identityMap.put(reservation, apiError);
        // Field reads follow write's order exactly; swapping them would put the status int into
        // the message slot.
        InjectionUtil.setField(APIError.class, apiError, "message", parcel.readString());
        InjectionUtil.setField(APIError.class, apiError, "statusCode", parcel.readInt());
        identityMap.put(identity, apiError);
        return apiError;
    }


    @Override
    public int describeContents() {
        return 0;
    }

}
