/*
 * Converts a RedeemDeal to Parcel data and back. The RedeemHistoryMain wrapper also calls it
 * directly for each list element, passing that wrapper's IdentityCollection. The layout is an
 * identity key, a null flag with an optional DealId, then DealTitle, redeemDate, DealImageList and
 * BusinessName as strings. read consumes the same sequence in the same order.
 */
package com.seltaria.app.locals.Models.RedeemHistoryModel;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RedeemDeal$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal>
{

    private com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal redeemDeal;

    public RedeemDeal$$Parcelable(com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal deal) {
        redeemDeal = deal;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(redeemDeal, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal deal, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection collection) {
        // The collection is shared with the enclosing list writer, so the same RedeemDeal placed
        // twice in one history list is written in full once and as a bare key the second time.
        int key = collection .getKey(deal);
        if (key != -1) {
            // already written once: only its identity key is stored
            parcel.writeInt(key);
        } else {
            parcel.writeInt(collection .put(deal));
            // -1 marks a null id, 1 is followed by the value
            if (deal.DealId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // Unboxing here is guarded by the null check above.
                parcel.writeInt(deal.DealId);
            }
            // The strings need no flag because Parcel.writeString stores null itself.
            parcel.writeString(deal.DealTitle);
            parcel.writeString(deal.redeemDate);
            parcel.writeString(deal.DealImageList);
            parcel.writeString(deal.BusinessName);
        }
    }

    @Override
    public com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal getParcel() {
        return redeemDeal;
    }

    public static com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal read(android.os.Parcel parcel, org.parceler.IdentityCollection collection) {
        int identity = parcel.readInt();
        // A repeated identity returns the already rebuilt deal, so duplicate list entries share
        // one object after reading.
        if (collection .containsKey(identity)) {
            if (collection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal) collection .get(identity);
        } else {
            // The reserved key is filled before the fields are read, so the isReserved check can
            // reject an identity that refers to a deal still under construction.
            int reservedKey = collection .reserve();
            com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal deal = new com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal();
            collection .put(reservedKey, deal);
            // The ternary reads the flag first and only reads a second int when the flag is
            // non-negative. For DealId 42 the parcel holds 1, 42 and read returns 42; for null it
            // holds -1 and no value follows.
            deal.DealId = ((parcel.readInt() < 0)
                ? null
                : parcel.readInt());
            deal.DealTitle = parcel.readString();
            deal.redeemDate = parcel.readString();
            deal.DealImageList = parcel.readString();
            deal.BusinessName = parcel.readString();
            collection .put(identity, deal);
            return deal;
        }
    }

    public final static Parcelable.Creator<com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal$$Parcelable> CREATOR = new Parcelable.Creator<com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal$$Parcelable>() {


        @Override
        public com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal$$Parcelable[] newArray(int size) {
            return new com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal$$Parcelable[size];
        }

        @Override
        public com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

    };

}
