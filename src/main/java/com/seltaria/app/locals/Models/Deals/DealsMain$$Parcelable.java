package com.seltaria.app.locals.Models.Deals;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for DealsMain. The layout is: identity key; list size, or -1 for a null list,
 * followed by each Deal through Deal$$Parcelable; message; then status as -1 for null or 1 followed
 * by the value.
 */
public class DealsMain$$Parcelable
    implements Parcelable, ParcelWrapper<DealsMain>
{

    private DealsMain dealsMain;
    public static final android.os.Parcelable.Creator<DealsMain$$Parcelable> CREATOR = new Creator<DealsMain$$Parcelable>() {


        public DealsMain$$Parcelable createFromParcel(Parcel parcel) {
            return new DealsMain$$Parcelable(DealsMain$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DealsMain$$Parcelable[] newArray(int i) {
            return new DealsMain$$Parcelable[i];
        }

    }
    ;

    public DealsMain$$Parcelable(DealsMain dealsmain) {
        dealsMain = dealsmain;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(dealsMain, parcel, i, new IdentityCollection());
    }

    public static void write(DealsMain dealsmain, Parcel parcel, int i, IdentityCollection identitycollection) {
        int j = identitycollection.getKey(dealsmain);
        if(j != -1) {
            parcel.writeInt(j);
        } else {
            parcel.writeInt(identitycollection.put(dealsmain));
            if(dealsmain.Deals == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(dealsmain.Deals.size());
                Deal deal;
                // The identity collection is shared, so a Deal seen earlier in this parcel is
                // written as its key only.
                for(Iterator iterator = dealsmain.Deals.iterator(); iterator.hasNext(); Deal$$Parcelable.write(deal, parcel, i, identitycollection))
                    deal = (Deal)iterator.next();

            }
            parcel.writeString(dealsmain.message);
            if(dealsmain.status == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(dealsmain.status.intValue());
            }
        }
    }

    public DealsMain getParcel() {
        return dealsMain;
    }

    public static DealsMain read(Parcel parcel, IdentityCollection identitycollection) {
        int i = parcel.readInt();
        if(identitycollection.containsKey(i)) {
            if(identitycollection.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (DealsMain)identitycollection.get(i);
            }
        } else {
            // Reserved before the list is read, so a nested reference back to this object fails
            // instead of returning a half-built one.
            int j = identitycollection.reserve();
            DealsMain dealsmain = new DealsMain();
            identitycollection.put(j, dealsmain);
            int k = parcel.readInt();
            Object obj;
            if(k < 0) {
                obj = null;
            } else {
                obj = new ArrayList(k);
                for(int l = 0; l < k; l++)
                    ((List) (obj)).add(Deal$$Parcelable.read(parcel, identitycollection));

            }
            dealsmain.Deals = ((List) (obj));
            dealsmain.message = parcel.readString();
            Integer integer;
            if(parcel.readInt() < 0)
                integer = null;
            else
                integer = Integer.valueOf(parcel.readInt());
            dealsmain.status = integer;
            identitycollection.put(i, dealsmain);
            return dealsmain;
        }
    }
}
