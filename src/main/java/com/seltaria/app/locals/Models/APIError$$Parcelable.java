package com.seltaria.app.locals.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels APIError through reflection, reaching its private fields by name. Within one parcel
 * pass, an instance seen again is written only as its identity key.
 */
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
    private APIError apiError$$0;

    public APIError$$Parcelable(APIError apiError$$2) {
        apiError$$0 = apiError$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(apiError$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(APIError apiError$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // A key other than -1 means this instance was already written in this pass, so only its
        // key is written again.
        int identity$$0 = identityMap$$0 .getKey(apiError$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt((identity$$0));
        } else {
            // The new key is written before the fields so the reader can register the instance
            // under it.
            parcel$$1 .writeInt((identityMap$$0 .put(apiError$$1)));
            // Field order is message, then statusCode. read must use the same order.
            parcel$$1 .writeString((((String) InjectionUtil.getField(java.lang.String.class, APIError.class, apiError$$1, "message" ))));
            parcel$$1 .writeInt((InjectionUtil.getField(java.lang.Integer.TYPE, APIError.class, apiError$$1, "statusCode" )));
        }
    }

    @Override
    public APIError getParcel() {
        return apiError$$0;
    }

    public static APIError read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey((int$$0))) {
            // A reserved key belongs to an instance that is still being built. Meeting it again
            // means a loop.
            if (identityMap$$1 .isReserved((int$$0))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((APIError) identityMap$$1 .get((int$$0)));
        }
        int key$$0 = identityMap$$1 .reserve();
        APIError apiError$$3 = new APIError();
        // Registered before its fields are read, then stored again under the key read from the
        // parcel. Later references to that key return this same instance.
        identityMap$$1 .put(key$$0, apiError$$3);
        InjectionUtil.setField(APIError.class, apiError$$3, "message" , parcel$$3 .readString());
        InjectionUtil.setField(APIError.class, apiError$$3, "statusCode" , parcel$$3 .readInt());
        identityMap$$1 .put((int$$0), apiError$$3);
        return apiError$$3;
    }


    @Override
    public int describeContents() {
        return 0;
    }

}
