/*
 * Turns a NotificationRequestModel into Parcel data and back, so it can be handed to Android APIs
 * that take a Parcelable. The wrapper holds one model. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection and delegate to the static write and read. Both put an identity key
 * first and then the single pushNotification string, so read must consume values in exactly the
 * order write produced them.
 */
package com.seltaria.app.locals.Models.Notification.Request;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel>
{

    private com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel notificationRequestModel;

    public NotificationRequestModel$$Parcelable(com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel model) {
        notificationRequestModel = model;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new IdentityCollection per call keeps identity keys local to this parcel; code that
        // nests this model inside another parcel calls write with its own collection instead.
        write(notificationRequestModel, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel model, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection collection) {
        // getKey yields -1 for an instance not yet recorded in this collection.
        int key = collection .getKey(model);
        if (key != -1) {
            // already written once: only its identity key is stored
            parcel.writeInt(key);
        } else {
            parcel.writeInt(collection .put(model));
            // Parcel.writeString accepts null, so a null pushNotification comes back as null from
            // readString.
            parcel.writeString(model.pushNotification);
        }
    }

    @Override
    public com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel getParcel() {
        return notificationRequestModel;
    }

    public static com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel read(android.os.Parcel parcel, org.parceler.IdentityCollection collection) {
        int identity = parcel.readInt();
        // A known identity returns the instance already built, so two references to one model
        // written into the same parcel read back as one shared object.
        if (collection .containsKey(identity)) {
            if (collection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel) collection .get(identity);
        } else {
            // The new instance is registered under a reserved key before its fields are read, so
            // the isReserved check above rejects an identity that is still only reserved instead
            // of returning a half-filled model.
            int reservedKey = collection .reserve();
            com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel model = new com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel();
            collection .put(reservedKey, model);
            model.pushNotification = parcel.readString();
            collection .put(identity, model);
            return model;
        }
    }

    public final static Parcelable.Creator<com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel$$Parcelable> CREATOR = new Parcelable.Creator<com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel$$Parcelable>() {


        @Override
        public com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel$$Parcelable[] newArray(int size) {
            return new com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel$$Parcelable[size];
        }

        @Override
        public com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

    };

}
