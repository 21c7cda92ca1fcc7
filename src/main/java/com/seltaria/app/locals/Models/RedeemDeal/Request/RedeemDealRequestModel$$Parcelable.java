/*
 * Converts a RedeemDealRequestModel to Parcel data and back. writeToParcel and the CREATOR open a
 * fresh IdentityCollection and call the static write and read. These put an identity key first and
 * then the three int fields DealId, DealType and UserDealId. The ints carry no names or tags, so
 * read must take them in the same order write emits them; swapping two lines on one side silently
 * swaps the values.
 */
package com.seltaria.app.locals.Models.RedeemDeal.Request;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RedeemDealRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel>
{

    private com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel redeemDealRequestModel;

    public RedeemDealRequestModel$$Parcelable(com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel model) {
        redeemDealRequestModel = model;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each top-level write gets its own key space, and the CREATOR does the same on the read
        // side so the keys match.
        write(redeemDealRequestModel, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel model, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection collection) {
        int key = collection .getKey(model);
        if (key != -1) {
            // already written once: only its identity key is stored
            parcel.writeInt(key);
        } else {
            parcel.writeInt(collection .put(model));
            // The layout after the key is fixed as DealId, DealType, UserDealId, each a plain int,
            // so a model with DealId 7, DealType 2 and UserDealId 15 is written as key, 7, 2, 15.
            parcel.writeInt(model.DealId);
            parcel.writeInt(model.DealType);
            parcel.writeInt(model.UserDealId);
        }
    }

    @Override
    public com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel getParcel() {
        return redeemDealRequestModel;
    }

    public static com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel read(android.os.Parcel parcel, org.parceler.IdentityCollection collection) {
        int identity = parcel.readInt();
        // Seeing an identity again returns the stored instance, so shared references stay shared.
        if (collection .containsKey(identity)) {
            if (collection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel) collection .get(identity);
        } else {
            // Registering under a reserved key before filling the fields lets the isReserved check
            // catch an identity that points back at a model still being built.
            int reservedKey = collection .reserve();
            com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel model = new com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel();
            collection .put(reservedKey, model);
            model.DealId = parcel.readInt();
            model.DealType = parcel.readInt();
            model.UserDealId = parcel.readInt();
            collection .put(identity, model);
            return model;
        }
    }

    public final static Parcelable.Creator<com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel$$Parcelable> CREATOR = new Parcelable.Creator<com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel$$Parcelable>() {


        @Override
        public com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel$$Parcelable[] newArray(int size) {
            return new com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel$$Parcelable[size];
        }

        @Override
        public com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

    };

}
