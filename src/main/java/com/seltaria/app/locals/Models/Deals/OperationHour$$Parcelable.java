/*
 * Writes an OperationHour as an integer key followed by its day name and time slot, and reads it
 * back in the same order. Keys come from an IdentityCollection: a fresh one per top-level parcel,
 * or the one Deal$$Parcelable passes for a deal's hours. A repeated instance is therefore written
 * once and read back as one object.
 */
package com.seltaria.app.locals.Models.Deals;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OperationHour$$Parcelable
    implements Parcelable, ParcelWrapper<OperationHour>
{

    private OperationHour operationHour;
    public static final Parcelable.Creator<OperationHour$$Parcelable> CREATOR = new Parcelable.Creator<OperationHour$$Parcelable>() {


        public OperationHour$$Parcelable createFromParcel(Parcel parcel) {
            return new OperationHour$$Parcelable(com.seltaria.app.locals.Models.Deals.OperationHour$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public OperationHour$$Parcelable[] newArray(int i) {
            return new OperationHour$$Parcelable[i];
        }

    }
    ;

    public OperationHour$$Parcelable(OperationHour hour) {
        operationHour = hour;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(operationHour, parcel, i, new IdentityCollection());
    }

    /**
     * Only the first occurrence of an hour in the collection writes its two strings; each later
     * one writes just the key.
     */
    public static void write(OperationHour hour, Parcel parcel, int i, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(hour);
        if (key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityCollection.put(hour));
            parcel.writeString(hour.DayName);
            parcel.writeString(hour.TimeSlot);
        }
    }

    public OperationHour getParcel() {
        return operationHour ;
    }

    /**
     * A key that is reserved but unfinished throws. A new key creates the hour, fills the reserved
     * slot, reads DayName then TimeSlot, and then registers the hour under the stream's key.
     */
    public static OperationHour read(Parcel parcel, IdentityCollection identityCollection) {
        OperationHour result;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity))
        {
            if (identityCollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (OperationHour)identityCollection.get(identity);
        } else
        {
            int reservation = identityCollection.reserve();
            OperationHour hour = new OperationHour();
            identityCollection.put(reservation, hour);
            hour.DayName = parcel.readString();
            hour.TimeSlot = parcel.readString();
            identityCollection.put(identity, hour);
            result = hour;
        }
        return result;
    }
}
