/*
 * Holds the map locations that Gson decodes from the locations reply.
 */
package com.seltaria.app.locals.Models.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * All locations for the map. status is 1 when the list was read.
 */
public class LocationResponse {
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Set explicitly to null, so a reply with no locations key makes getLocations return null
     * rather than an empty list; check for null before iterating.
     */
    @Expose
    @SerializedName("locations")
    private List<Location> locations = null;

    public Integer getStatus() {
        return status;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
