package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' OnMapReadyCallback (the maps renderer does not run here).
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
