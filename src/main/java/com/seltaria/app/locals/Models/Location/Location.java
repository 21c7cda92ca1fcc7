/*
 * Holds string fields for Id, Name, City, State, ZipCode, Street, Country, Latitude, Longitude and
 * BusinessName, plus an int Status and a nullable Integer Distance, each with a getter and setter.
 * Some fields are public and others private. The parcel wrapper in this package reads the public
 * ones directly and reaches the private ones by name, so the field names themselves are part of
 * the parcel format.
 */
package com.seltaria.app.locals.Models.Location;

import org.parceler.Parcel;

@Parcel
public class Location {

    public String Id;
    public String Name;
    private String City;
    private String State;
    private String ZipCode;
    private String Street;
    private String Country;
    public String Latitude;
    public String Longitude;
    /**
     * Status is a primitive int, so it defaults to 0 and is never null, unlike Distance.
     */
    public int Status;
    private Integer Distance;
    private String BusinessName;

    /**
     * The parcel wrapper's read creates the object with new Location() before setting its fields,
     * so this no-argument constructor must stay.
     */
    public Location() {
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public Integer getDistance() {
        return Distance;
    }

    public void setDistance(Integer distance) {
        Distance = distance;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }
}
