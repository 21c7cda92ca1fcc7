package com.google.android.gms.common;

import android.app.Activity;

/**
 * Stand-in for Google Play services' GoogleApiAvailability (Play services do not run here): the
 * stand-ins are always present, so there is nothing to install or update.
 */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here, while Play services would prompt the user to install or update them.
     */
    public void makeGooglePlayServicesAvailable(Activity activity) {
    }
}
