package com.google.android.gms.location;

import android.location.Location;

/**
 * Stand-in for Google Play services' LocationListener (Play services do not run here): receives
 * the fixes that LocationServices.FusedLocationApi passes on.
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}
