package com.seltaria.app.locals.Events.Wallet;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for WalletdealResponse. An IdentityCollection tracks the objects already
 * handled, so a repeated instance is written once and referenced by key afterwards.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class WalletdealResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltaria.app.locals.Events.Wallet.WalletdealResponse>
{

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<WalletdealResponse$$Parcelable> CREATOR = new Creator<WalletdealResponse$$Parcelable>() {


        @Override
        public WalletdealResponse$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a fresh IdentityCollection, so keys only refer to objects
            // within one parcel.
            return new WalletdealResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public WalletdealResponse$$Parcelable[] newArray(int size) {
            return new WalletdealResponse$$Parcelable[size];
        }

    }
    ;
    private com.seltaria.app.locals.Events.Wallet.WalletdealResponse walletdealResponse$$0;

    public WalletdealResponse$$Parcelable(com.seltaria.app.locals.Events.Wallet.WalletdealResponse walletdealResponse$$2) {
        walletdealResponse$$0 = walletdealResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(walletdealResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    // If the object was already written in this pass, only its existing key is written. Otherwise
    // a new key is written, followed by the DealsMain.
    public static void write(com.seltaria.app.locals.Events.Wallet.WalletdealResponse walletdealResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 . getKey(walletdealResponse$$1);
        if (identity$$0 != -1) {
            parcel$$1 . writeInt(identity$$0);
        }  else {
            parcel$$1 . writeInt(identityMap$$0 . put(walletdealResponse$$1));
            com.seltaria.app.locals.Models.Deals.DealsMain$$Parcelable.write(walletdealResponse$$1 . dealsMain, parcel$$1, flags, identityMap$$0);
        }
    }

    @Override
    public com.seltaria.app.locals.Events.Wallet.WalletdealResponse getParcel() {
        return walletdealResponse$$0;
    }

    // A known key returns the earlier instance. A key that is still reserved means that object is
    // mid-build, so reading stops with an exception.
    public static com.seltaria.app.locals.Events.Wallet.WalletdealResponse read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$3 . readInt();
        if (identityMap$$2 . containsKey(identity$$1)) {
            if (identityMap$$2 . isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltaria.app.locals.Events.Wallet.WalletdealResponse) identityMap$$2 . get(identity$$1));
        }
        // The instance is stored under a reserved key before DealsMain is read, then under the key
        // from the parcel once it is complete.
        int key$$0 = identityMap$$2 . reserve();
        com.seltaria.app.locals.Events.Wallet.WalletdealResponse walletdealResponse$$3 = new com.seltaria.app.locals.Events.Wallet.WalletdealResponse();
        identityMap$$2 . put(key$$0, walletdealResponse$$3);
        walletdealResponse$$3 . dealsMain = com.seltaria.app.locals.Models.Deals.DealsMain$$Parcelable.read(parcel$$3, identityMap$$2);
        identityMap$$2 . put(identity$$1, walletdealResponse$$3);
        return walletdealResponse$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
