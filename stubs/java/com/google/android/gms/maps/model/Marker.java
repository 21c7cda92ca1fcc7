package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Marker (the maps renderer does not run here): a marker's fields,
 * readable as they were set.
 */
public class Marker {
    public final String title;
    public final String snippet;
    public final LatLng position;
    public BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        title = options.title;
        snippet = options.snippet;
        position = options.position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
