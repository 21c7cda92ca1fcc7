/*
 * Holds one deal's data: identifiers, text, business details, opening hours, beacons and a
 * location, behind getters and setters over mostly private fields. The String setters replace null
 * with "", and setBeacons replaces null with an empty list. Integer ids, the location and
 * OperationHours take null as given. Deal$$Parcelable reads and writes these fields by name,
 * bypassing the setters, so a parcelled Deal can carry nulls the setters would have replaced.
 */
package com.seltaria.app.locals.Models.Deals;

import com.seltaria.app.locals.Models.Location.Location;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Field names are used as strings by Deal$$Parcelable, so renaming one breaks parcelling until
 * those strings change too.
 */
@Parcel
public class Deal {
    /**
     * Integer wrappers let ids be null; the defaults of 0 hold only until a setter or a parcel
     * read replaces them.
     */
    private Integer UserDealId = 0;
    private Integer DealId = 0;
    private String DealTitle = "";
    private String DealDescription = "";
    /**
     * DealExpiryDate, DealImageDetail and DealImageList start as null, unlike the other strings,
     * and stay null until their setters run.
     */
    private String DealExpiryDate;
    private String CategoryId = "";
    private String CategoryName = "";
    private Integer BusinessId = 0;
    private String BusinessName = "";
    private String BusinessLogo = "";
    private String BusinessContact = "";
    private Integer LocationDistance = 0;
    private String BankHoliday = "";
    private String Remarks = "";
    private int stamps = 0;
    private String BusinessTandC = "";
    private String BusinessTandCTitle= "";
    private int DealType = 0;
    private int beaconDetails = 0;
    private String DealImageDetail;
    private String DealImageList;
    private boolean isRightSwapOpen = false;
    private String shareURL = "";
    /**
     * Starting with an empty list keeps getBeacons non-null unless a parcel read sets the field to
     * null.
     */
    private List<BeaconDetails> beacons = new ArrayList<>();
    /**
     * ShowDealExpiryDate starts at 1, while the other Integer fields start at 0.
     */
    private Integer ShowDealExpiryDate = 1;

    public Integer getShowDealExpiryDate() {
        return ShowDealExpiryDate;
    }

    public void setShowDealExpiryDate(Integer showDealExpiryDate) {
        ShowDealExpiryDate = showDealExpiryDate;
    }

    public List<BeaconDetails> getBeacons() {
        return beacons;
    }

    /**
     * A non-null list is stored as the same object, so later changes through the caller's
     * reference show up here.
     */
    public void setBeacons(List<BeaconDetails> beacons) {
        if (beacons==null){
            beacons = new ArrayList<>();
        }
        this.beacons = beacons;
    }

    public int getDealType() {
        return DealType;
    }

    public void setDealType(int dealType) {
        DealType = dealType;
    }

    private Location Location;
    /**
     * OperationHours is public, and Deal$$Parcelable reads and assigns it directly;
     * setOperationHours, unlike setBeacons, keeps null.
     */
    public List<OperationHour> OperationHours = new ArrayList<>();

    public String getBusinessTandCTitle() {
        return BusinessTandCTitle;
    }

    public void setBusinessTandCTitle(String businessTandCTitle) {
        // Example: setBusinessTandCTitle(null) stores "", so the getter returns "" rather than
        // null.
        if(businessTandCTitle == null) {
            businessTandCTitle = "";
        }
        BusinessTandCTitle = businessTandCTitle;
    }

    public String getBusinessTandC() {
        return BusinessTandC;
    }

    public void setBusinessTandC(String businessTandC) {
        if(businessTandC == null) {
            businessTandC = "";
        }
        BusinessTandC = businessTandC;
    }

    public int getStamps() {
        return stamps;
    }

    public void setStamps(int stamps) {
        this.stamps = stamps;
    }

    public String getDealImageDetail() {
        return DealImageDetail;
    }

    public void setDealImageDetail(String dealImageDetail) {
        if(dealImageDetail == null) {
            dealImageDetail = "";
        }
        DealImageDetail = dealImageDetail;
    }

    public String getDealImageList() {
        return DealImageList;
    }

    public void setDealImageList(String dealImageList) {
        if(dealImageList == null) {
            dealImageList = "";
        }
        DealImageList = dealImageList;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        if(remarks == null) {
            remarks = "";
        }
        Remarks = remarks;
    }

    public String getBankHoliday() {
        return BankHoliday;
    }

    public void setBankHoliday(String bankHoliday) {
        if (bankHoliday == null){
            bankHoliday = "";
        }
        BankHoliday = bankHoliday;
    }

    public String getBusinessContact() {
        return BusinessContact;
    }

    public void setBusinessContact(String businessContact) {
        if(businessContact == null) {
            businessContact = "";
        }
        BusinessContact = businessContact;
    }

    public Integer getUserDealId() {
        return UserDealId;
    }

    public void setUserDealId(Integer userDealId) {
        UserDealId = userDealId;
    }

    public Integer getDealId() {
        return DealId;
    }

    public void setDealId(Integer dealId) {
        DealId = dealId;
    }

    public String getDealTitle() {
        return DealTitle;
    }

    public void setDealTitle(String dealTitle) {
        if(dealTitle == null) {
            dealTitle = "";
        }
        DealTitle = dealTitle;
    }

    public String getDealDescription() {
        return DealDescription;
    }

    public void setDealDescription(String dealDescription) {
        if(dealDescription == null) {
            dealDescription = "";
        }
        DealDescription = dealDescription;
    }

    public String getDealExpiryDate() {
        return DealExpiryDate;
    }

    /**
     * The field starts as null but this setter turns null into "", so an expiry date that was
     * never set reads as null while one cleared with null reads as "".
     */
    public void setDealExpiryDate(String dealExpiryDate) {
        if (dealExpiryDate == null){
            dealExpiryDate = "";
        }
        DealExpiryDate = dealExpiryDate;
    }

    /**
     * The value is always a String whichever setter ran; after setCategoryId(7) this returns "7".
     */
    public String getCategoryId() {
        return CategoryId;
    }

    /**
     * With both overloads present, a bare null argument is ambiguous and needs a cast to choose
     * one.
     */
    public void setCategoryId(Integer categoryId) {
        // The number is turned into its decimal text; null is stored as "", as the String form does.
        CategoryId = categoryId == null ? "" : categoryId+"";
    }
    public void setCategoryId(String categoryId) {
        if (categoryId == null){
            categoryId = "";
        }
        CategoryId = categoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        if(categoryName == null) {
            categoryName = "";
        }
        CategoryName = categoryName;
    }

    public Integer getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(Integer businessId) {
        BusinessId = businessId;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        if(businessName == null) {
            businessName = "";
        }
        BusinessName = businessName;
    }

    public String getBusinessLogo() {
        return BusinessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        if(businessLogo == null) {
            businessLogo = "";
        }
        BusinessLogo = businessLogo;
    }

    public Integer getLocationDistance() {
        return LocationDistance;
    }

    public void setLocationDistance(Integer locationDistance) {
        LocationDistance = locationDistance;
    }

    public Location getLocation() {
        return Location;
    }

    public void setLocation(Location location) {
        Location = location;
    }

    public List<OperationHour> getOperationHours() {
        return OperationHours;
    }

    public void setOperationHours(List<OperationHour> operationHours) {
        OperationHours = operationHours;
    }

    /**
     * The getter shares its name with the boolean field; the setter drops the "is" prefix.
     */
    public boolean isRightSwapOpen() {
        return isRightSwapOpen;
    }

    public void setRightSwapOpen(boolean rightSwapOpen) {
        isRightSwapOpen = rightSwapOpen;
    }

    public int getBeaconDetails() {
        return beaconDetails;
    }

    public void setBeaconDetails(int beaconDetails) {
        this.beaconDetails = beaconDetails;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        if(shareURL == null) {
            shareURL = "";
        }
        this.shareURL = shareURL;
    }
}
