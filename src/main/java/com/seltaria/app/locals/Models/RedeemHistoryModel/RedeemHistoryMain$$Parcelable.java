/*
 * Converts a RedeemHistoryMain, whose fields are all private, to Parcel data and back by reading
 * and writing those fields by name through Parceler's InjectionUtil. The layout is an identity
 * key, then the RedeemDeal list as a size or -1 followed by each element in
 * RedeemDeal$$Parcelable's own format, then message, then a null flag with an optional status. One
 * IdentityCollection is passed down to every element so identity keys stay consistent across the
 * whole tree. read must follow write's order exactly.
 */
package com.seltaria.app.locals.Models.RedeemHistoryModel;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RedeemHistoryMain$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain>
{

    private com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain redeemHistoryMain;

    public RedeemHistoryMain$$Parcelable(com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain main) {
        redeemHistoryMain = main;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(redeemHistoryMain, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain main, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection collection) {
        int key = collection .getKey(main);
        if (key != -1) {
            // already written once: only its identity key is stored
            parcel.writeInt(key);
        } else {
            parcel.writeInt(collection .put(main));
            // private fields are accessed by name through reflection
            if (org.parceler.InjectionUtil.getField(java.util.List.class, com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain.class, main, "RedeemDeal") == null) {
                parcel.writeInt(-1);
            } else {
                // A non-null list writes its size, so an empty list writes 0 and reads back as an
                // empty ArrayList, distinct from null.
                parcel.writeInt(org.parceler.InjectionUtil.getField(java.util.List.class, com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain.class, main, "RedeemDeal").size());
                for (com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal deal : (java.util.List<com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal>) org.parceler.InjectionUtil.getField(java.util.List.class, com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain.class, main, "RedeemDeal")) {
                    // Each element is written with the shared collection, so the reader must also
                    // be given that same collection for the keys to resolve.
                    com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal$$Parcelable.write(deal, parcel, flags, collection);
                }
            }
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain.class, main, "message"));
            // status uses the same scheme as a boxed id: -1 for null, otherwise 1 followed by the
            // value.
            if (org.parceler.InjectionUtil.getField(java.lang.Integer.class, com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain.class, main, "status") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Integer.class, com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain.class, main, "status"));
            }
        }
    }

    @Override
    public com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain getParcel() {
        return redeemHistoryMain;
    }

    public static com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain read(android.os.Parcel parcel, org.parceler.IdentityCollection collection) {
        int identity = parcel.readInt();
        if (collection .containsKey(identity)) {
            if (collection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain) collection .get(identity);
        } else {
            int reservedKey = collection .reserve();
            com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain main = new com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain();
            // The instance is recorded under a reserved key before the list is read, so an
            // identity that refers back to this object while it is being built is rejected by the
            // isReserved check.
            collection .put(reservedKey, main);
            int size;
            // a negative size marks a null list
            if ((size = parcel.readInt()) < 0) {
                // A null list read from the parcel replaces the empty list that the field
                // initializer set when the object was created.
                org.parceler.InjectionUtil.setField(com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain.class, main, "RedeemDeal", null);
            } else {
                // The list is rebuilt as an ArrayList presized to the read count, whatever List
                // type was written, and elements are added in the order they were written.
                java.util.ArrayList list = new java.util.ArrayList(size);
                for (int i = 0; i < size; i++) {
                    list .add(com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal$$Parcelable.read(parcel, collection));
                }
                org.parceler.InjectionUtil.setField(com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain.class, main, "RedeemDeal", list);
            }
            org.parceler.InjectionUtil.setField(com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain.class, main, "message", parcel.readString());
            // The flag int is read before the value, so for status 5 the parcel holds 1, 5 and the
            // field becomes 5; for -1 only one int is consumed and status is null.
            org.parceler.InjectionUtil.setField(com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain.class, main, "status", ((parcel.readInt() < 0)
                ? null
                : parcel.readInt()));
            collection .put(identity, main);
            return main;
        }
    }

    public final static Parcelable.Creator<com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain$$Parcelable> CREATOR = new Parcelable.Creator<com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain$$Parcelable>() {


        @Override
        public com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain$$Parcelable[] newArray(int size) {
            return new com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain$$Parcelable[size];
        }

        @Override
        public com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

    };

}
