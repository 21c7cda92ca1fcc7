/*
 * Holds one LocationResponse, supplied through the only constructor and replaceable through the
 * setter. There is no no-argument constructor, so every creation must pass a value, which may be
 * null.
 */
package com.seltaria.app.locals.Models.Location;

public class GetLocationResponse {
    LocationResponse locationResponse;

    public GetLocationResponse(LocationResponse locationResponse) {
        this.locationResponse = locationResponse;
    }

    public LocationResponse getLocationResponse() {
        return locationResponse;
    }

    public void setLocationResponse(LocationResponse locationResponse) {
        this.locationResponse = locationResponse;
    }
}
