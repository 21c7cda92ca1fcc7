/*
 * Writes a Deal into an Android Parcel and rebuilds it from one. writeToParcel and the CREATOR
 * each start a fresh IdentityCollection. The static write and read then walk the Deal and hand
 * that same collection to OperationHour$$Parcelable and Location$$Parcelable for nested objects.
 * Each object goes out first as an integer key, and only its first appearance is followed by its
 * fields, so a repeated instance is sent once and read back as the same object. read must consume
 * fields in exactly the order write emits them, so the two methods always change together.
 */
package com.seltaria.app.locals.Models.Deals;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltaria.app.locals.Models.Location.Location;
import com.seltaria.app.locals.Models.Location.Location$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Deal so it can travel as a Parcelable; getParcel returns the wrapped instance.
 */
public class Deal$$Parcelable
    implements Parcelable, ParcelWrapper<Deal>
{

    private Deal deal;
    /**
     * Each createFromParcel call reads with its own empty IdentityCollection, so instance sharing
     * reaches only within one top-level parcel.
     */
    public static final Parcelable.Creator<Deal$$Parcelable> CREATOR = new Parcelable.Creator<Deal$$Parcelable>() {


        public Deal$$Parcelable createFromParcel(Parcel parcel) {
            return new Deal$$Parcelable(com.seltaria.app.locals.Models.Deals.Deal$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Deal$$Parcelable[] newArray(int size) {
            return new Deal$$Parcelable[size] ;
        }

    }
    ;

    public Deal$$Parcelable(Deal wrapped) {
        deal = wrapped;
    }

    public int describeContents() {
        return  0 ;
    }

    /**
     * The flags value is passed unchanged to every nested write, including the beacons'
     * writeParcelable calls.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(deal, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the key, then the fields, but the fields only for a Deal not yet in
     * identityCollection. A nullable Integer goes out as a marker, -1 for null or 1 followed by
     * the value, and a list as -1 for null or its size followed by each element. Example: DealId
     * 42 writes 1 then 42, while a null DealId writes only -1.
     */
    public static void write(Deal deal, Parcel parcel, int i, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet seen in this write; any other value means the
        // Deal was already written, so only its key is sent and read resolves it to the earlier
        // object.
        int key = identityCollection.getKey(deal);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put registers the Deal and returns the key that read later uses to find it.
            parcel.writeInt(identityCollection.put(deal));
            // Private fields are reached by name through InjectionUtil, so renaming a field in
            // Deal means changing the matching string here and in read.
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "CategoryId"));
            if (InjectionUtil.getField(java.lang.Integer.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "DealId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(java.lang.Integer.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "DealId").intValue());
            }
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "BankHoliday"));
            // The parcel carries 1 for true and 0 for false. read treats only 1 as true.
            parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "isRightSwapOpen").booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "BusinessLogo"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "BusinessTandC"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "BusinessTandCTitle"));
            // beaconDetails, stamps and DealType are primitive ints that cannot be null, so they
            // are written without a marker.
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "beaconDetails").intValue());
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "Remarks"));
            if (InjectionUtil.getField(java.lang.Integer.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "LocationDistance") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(java.lang.Integer.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "LocationDistance").intValue());
            }
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "BusinessContact"));
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "stamps").intValue());
            if (InjectionUtil.getField(java.lang.Integer.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "BusinessId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(java.lang.Integer.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "BusinessId").intValue());
            }
            if (InjectionUtil.getField(java.lang.Integer.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "ShowDealExpiryDate") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(java.lang.Integer.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "ShowDealExpiryDate").intValue());
            }
            // OperationHours is a public field and is read directly. A null list writes -1 and an
            // empty one writes 0, so the two stay distinct after a round trip.
            if (deal.OperationHours == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(deal.OperationHours.size());

                for (OperationHour operationHour : deal.OperationHours) {
                    // Each hour shares identityCollection, so an OperationHour that occurs twice
                    // is written in full only once.
                    OperationHour$$Parcelable.write(operationHour, parcel, i, identityCollection);
                }

            }
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "DealType").intValue());
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "DealExpiryDate"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "BusinessName"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "DealImageDetail"));
            if (InjectionUtil.getField(java.util.List.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "beacons") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(java.util.List.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "beacons").size());
                // Every element is written once, in list order. BeaconDetails must be Parcelable
                // for writeParcelable.
                for (Object beacon : InjectionUtil.getField(java.util.List.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "beacons")) {
                    parcel.writeParcelable((BeaconDetails) beacon, i);
                }

            }
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "DealDescription"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "DealTitle"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "DealImageList"));
            if (InjectionUtil.getField(java.lang.Integer.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "UserDealId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(java.lang.Integer.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "UserDealId").intValue());
            }
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "CategoryName"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "shareURL"));
            // Location is written last with the same identityCollection, and read takes it last
            // too.
            Location$$Parcelable.write(InjectionUtil.getField(com.seltaria.app.locals.Models.Location.Location.class, com.seltaria.app.locals.Models.Deals.Deal.class, deal, "Location"), parcel, i, identityCollection);
        }
    }

    public Deal getParcel() {
        return deal;
    }

    /**
     * Reads a key first. A key already registered yields the existing instance. A new key builds a
     * fresh Deal and fills its fields in the order write produced them, with a negative marker or
     * count meaning null.
     */
    public static Deal read(Parcel parcel, IdentityCollection identityCollection) {
        Deal deal;
        ArrayList operationHours;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity))
        {
            // A key that is still only reserved belongs to an object whose reading has not
            // finished; continuing would loop, so reading stops with an exception.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            deal = (Deal)identityCollection.get(identity);
        } else
        {
            int reservation = identityCollection.reserve();
            Location location;
            Integer dealId;
            Integer userDealId;
            Integer locationDistance;
            Integer businessId;
            Integer showDealExpiryDate;
            List beacons;
            // The new Deal takes the reserved slot before any field is read. It is stored under
            // the key from the stream only at the end.
            deal = new Deal();
            identityCollection.put(reservation, deal);
            String categoryId = parcel.readString();
            // setField writes the private field directly, not through Deal's setters, so their
            // null-to-empty-string rule does not apply; a string written as null reads back as
            // null.
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "CategoryId", categoryId);
            int dealIdMarker = parcel.readInt();
            // Any negative marker means null; write only ever produces -1 for null and 1
            // otherwise.
            if (dealIdMarker < 0)
                dealId = null;
            else
                dealId = Integer.valueOf(parcel.readInt());
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "DealId", dealId);
            String bankHoliday = parcel.readString();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "BankHoliday", bankHoliday);
            int rightSwapOpen = parcel.readInt();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "isRightSwapOpen", Boolean.valueOf(rightSwapOpen == 1));
            String businessLogo = parcel.readString();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "BusinessLogo", businessLogo);
            String businessTandC = parcel.readString();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "BusinessTandC", businessTandC);
            String businessTandCTitle = parcel.readString();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "BusinessTandCTitle", businessTandCTitle);
            int beaconDetails = parcel.readInt();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "beaconDetails", Integer.valueOf(beaconDetails));
            String remarks = parcel.readString();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "Remarks", remarks);
            int locationDistanceMarker = parcel.readInt();
            if (locationDistanceMarker < 0)
                locationDistance = null;
            else
                locationDistance = Integer.valueOf(parcel.readInt());
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "LocationDistance", locationDistance);
            String businessContact = parcel.readString();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "BusinessContact", businessContact);
            int stamps = parcel.readInt();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "stamps", Integer.valueOf(stamps));
            int businessIdMarker = parcel.readInt();
            if (businessIdMarker < 0)
                businessId = null;
            else
                businessId = Integer.valueOf(parcel.readInt());
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "BusinessId", businessId);
            int showDealExpiryDateMarker = parcel.readInt();
            if (showDealExpiryDateMarker < 0)
                showDealExpiryDate = null;
            else
                showDealExpiryDate = Integer.valueOf(parcel.readInt());
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "ShowDealExpiryDate", showDealExpiryDate);
            // Example: a count of 2 reads two OperationHour entries, while -1 sets OperationHours
            // to null in place of the empty list a new Deal starts with.
            int operationHourCount = parcel.readInt();
            if (operationHourCount < 0)
            {
                operationHours = null;
            } else
            {
                operationHours = new ArrayList(operationHourCount);
                for (int index = 0; index < operationHourCount; index++) {
                    OperationHour operationHour = OperationHour$$Parcelable.read(parcel, identityCollection);
                    operationHours.add(operationHour);
                }
            }
            deal.OperationHours = operationHours;
            int dealType = parcel.readInt();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "DealType", Integer.valueOf(dealType));
            String dealExpiryDate = parcel.readString();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "DealExpiryDate", dealExpiryDate);
            String businessName = parcel.readString();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "BusinessName", businessName);
            String dealImageDetail = parcel.readString();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "DealImageDetail", dealImageDetail);
            int beaconCount = parcel.readInt();
            if (beaconCount < 0)
            {
                beacons = null;
            } else
            {
                beacons = new ArrayList(beaconCount);
                for (int index = 0; index < beaconCount; index++)
                {
                    // This class's loader is used to find the creator for each BeaconDetails
                    // element.
                    BeaconDetails beacon = (BeaconDetails) parcel.readParcelable(com.seltaria.app.locals.Models.Deals.Deal$$Parcelable.class.getClassLoader());
                    beacons.add(beacon);
                }

            }
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "beacons", beacons);
            String dealDescription = parcel.readString();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "DealDescription", dealDescription);
            String dealTitle = parcel.readString();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "DealTitle", dealTitle);
            String dealImageList = parcel.readString();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "DealImageList", dealImageList);
            int userDealIdMarker = parcel.readInt();
            if (userDealIdMarker < 0)
                userDealId = null;
            else
                userDealId = Integer.valueOf(parcel.readInt());
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "UserDealId", userDealId);
            String categoryName = parcel.readString();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "CategoryName", categoryName);
            String shareURL = parcel.readString();
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "shareURL", shareURL);
            location = Location$$Parcelable.read(parcel, identityCollection);
            InjectionUtil.setField(com.seltaria.app.locals.Models.Deals.Deal.class, deal, "Location", location);
            // Registering under the stream's key makes later occurrences of that key in the same
            // parcel return this instance.
            identityCollection.put(identity, deal);
        }
        return deal;
    }

}
