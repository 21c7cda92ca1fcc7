/*
 * Parceler wrapper that flattens a WalletdealResponse into an Android Parcel and back.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and call the static write and
 * read. These record every object under an integer key, so an instance already handled travels as
 * just its key. The nested DealsMain goes to its own wrapper with the same map, so references
 * shared across the graph stay shared after reading.
 */
package com.seltaria.app.locals.Events.Wallet;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked","deprecation"})
public class WalletdealResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltaria.app.locals.Events.Wallet.WalletdealResponse>
{

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<WalletdealResponse$$Parcelable> CREATOR = new Creator<WalletdealResponse$$Parcelable>() {


        @Override
        public WalletdealResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new WalletdealResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public WalletdealResponse$$Parcelable[] newArray(int size) {
            return new WalletdealResponse$$Parcelable[size];
        }

    }
    ;
    private com.seltaria.app.locals.Events.Wallet.WalletdealResponse walletdealResponse;

    public WalletdealResponse$$Parcelable(com.seltaria.app.locals.Events.Wallet.WalletdealResponse walletdealResponse) {
        this.walletdealResponse = walletdealResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(walletdealResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(com.seltaria.app.locals.Events.Wallet.WalletdealResponse walletdealResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        // Example: writing the same response twice with one map writes a new key plus dealsMain
        // the first time and only that key the second time; read then returns one instance for
        // both.
        int identity = identityMap . getKey(walletdealResponse);
        if (identity != -1) {
            parcel . writeInt(identity);
        }  else {
            parcel . writeInt(identityMap . put(walletdealResponse));
            com.seltaria.app.locals.Models.Deals.DealsMain$$Parcelable.write(walletdealResponse . dealsMain, parcel, flags, identityMap);
        }
    }

    @Override
    public com.seltaria.app.locals.Events.Wallet.WalletdealResponse getParcel() {
        return walletdealResponse;
    }

    public static com.seltaria.app.locals.Events.Wallet.WalletdealResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel . readInt();
        // A known key that is still only reserved means the object is being read while it is still
        // being built, so reading stops with an exception rather than return an unfinished
        // instance.
        if (identityMap . containsKey(identity)) {
            if (identityMap . isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltaria.app.locals.Events.Wallet.WalletdealResponse) identityMap . get(identity));
        }
        // Read mirrors write, key first and then dealsMain, so a field added to one method must go
        // at the same position in the other.
        int key = identityMap . reserve();
        com.seltaria.app.locals.Events.Wallet.WalletdealResponse walletdealResponse = new com.seltaria.app.locals.Events.Wallet.WalletdealResponse();
        identityMap . put(key, walletdealResponse);
        walletdealResponse . dealsMain = com.seltaria.app.locals.Models.Deals.DealsMain$$Parcelable.read(parcel, identityMap);
        identityMap . put(identity, walletdealResponse);
        return walletdealResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
