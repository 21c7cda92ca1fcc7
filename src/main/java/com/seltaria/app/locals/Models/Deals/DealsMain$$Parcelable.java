/*
 * Writes a DealsMain into a Parcel and reads it back in the same field order, handing each Deal to
 * Deal$$Parcelable. write and read pass one IdentityCollection through the whole object graph. An
 * object already written in this parcel is therefore stored as its key and read back as the same
 * instance. writeToParcel and CREATOR each start a fresh collection, so this sharing holds only
 * within one parcel.
 */
package com.seltaria.app.locals.Models.Deals;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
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
    /**
     * Android looks this field up by the name CREATOR when unmarshalling; createFromParcel must
     * read exactly the sequence that writeToParcel wrote.
     */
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

    /**
     * Example: a new DealsMain with two deals, message "Hi" and status 1 writes key, 2, deal,
     * deal, "Hi", 1, 1.
     */
    public static void write(DealsMain dealsmain, Parcel parcel, int i, IdentityCollection identitycollection) {
        int key = identitycollection.getKey(dealsmain);
        // This object was already written in this parcel, so only its key is stored, and read
        // returns the existing instance for that key.
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            // The object is registered before its deals are written, so a Deal that reaches back
            // to it is written as its key alone.
            parcel.writeInt(identitycollection.put(dealsmain));
            if(dealsmain.Deals == null) {
                // -1 marks a null list, while an empty list writes 0 and no entries, so read can
                // tell the two apart.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(dealsmain.Deals.size());
                // The identity collection is shared, so a Deal seen earlier in this parcel is
                // written as its key only.
                for(Deal deal : dealsmain.Deals)
                    Deal$$Parcelable.write(deal, parcel, i, identitycollection);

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

    /**
     * Consumes the values in exactly the order write produced them; reading one int too many or
     * too few shifts every later field.
     */
    public static DealsMain read(Parcel parcel, IdentityCollection identitycollection) {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity)) {
            if(identitycollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (DealsMain)identitycollection.get(identity);
            }
        } else {
            // Reserved before the list is read, so a nested reference back to this object fails
            // instead of returning a half-built one.
            int reservation = identitycollection.reserve();
            DealsMain dealsmain = new DealsMain();
            // The new object is placed under the reserved key before any Deal is read, and is
            // placed again under the parcel's own key once it is filled.
            identitycollection.put(reservation, dealsmain);
            int dealCount = parcel.readInt();
            List deals;
            if(dealCount < 0) {
                deals = null;
            } else {
                // The list is sized to the count so it never regrows; a count of 0 gives an empty
                // list, not null.
                deals = new ArrayList(dealCount);
                for(int index = 0; index < dealCount; index++)
                    deals.add(Deal$$Parcelable.read(parcel, identitycollection));

            }
            dealsmain.Deals = deals;
            dealsmain.message = parcel.readString();
            Integer status;
            // Reads the marker first: -1 stops there and leaves status null, and any other marker
            // is followed by the value, so 1, 7 gives status 7.
            if(parcel.readInt() < 0)
                status = null;
            else
                status = Integer.valueOf(parcel.readInt());
            dealsmain.status = status;
            identitycollection.put(identity, dealsmain);
            return dealsmain;
        }
    }
}
