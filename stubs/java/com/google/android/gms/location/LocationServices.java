package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' LocationServices (Play services do not run here): fused
 * location hands on to android.location.LocationManager, so fixes come from the device's GPS or
 * network provider, and the settings check answers from whether such a provider is on.
 */
public class LocationServices {
    public static final Object API = new Object();
    public static final FusedLocation FusedLocationApi = new FusedLocation();
    public static final SettingsClient SettingsApi = new SettingsClient();

    private LocationServices() {
    }

    static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static class FusedLocation {
        private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

        /**
         * Gives the listener the provider's last known fix, if any, then its updates, on the main
         * thread. Needs the location permission, as the real call does.
         */
        public synchronized void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                        final LocationListener listener) {
            LocationManager locationManager = locationManager(client);
            String provider = request.provider(locationManager);
            // With no enabled provider nothing is registered and no error comes back, so turning a
            // provider on later brings no fixes until this is called again.
            if (provider == null) {
                return;
            }
            removeLocationUpdates(client, listener);
            final android.location.LocationListener updates = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }
            };
            listeners.put(listener, updates);
            final Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (isRegistered(listener, updates)) {
                            listener.onLocationChanged(last);
                        }
                    }
                });
            }
            // Only fastestInterval reaches the LocationManager as its minimum time between fixes;
            // the request's interval is never passed on, unlike the fused provider, which aims at
            // the interval.
            locationManager.requestLocationUpdates(provider, request.fastestInterval, 0f, updates, Looper.getMainLooper());
        }

        private synchronized boolean isRegistered(LocationListener listener, android.location.LocationListener updates) {
            return listeners.get(listener) == updates;
        }

        public synchronized void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener updates = listeners.remove(listener);
            if (updates != null) {
                locationManager(client).removeUpdates(updates);
            }
        }
    }

    public static class SettingsClient {
        /**
         * SUCCESS when a provider that the requests can use is on, RESOLUTION_REQUIRED otherwise.
         */
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                           LocationSettingsRequest request) {
            LocationManager locationManager = locationManager(client);
            boolean usable = !request.requests.isEmpty();
            for (LocationRequest locationRequest : request.requests) {
                usable &= locationRequest.provider(locationManager) != null;
            }
            LocationSettingsStates states = new LocationSettingsStates(
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
            // SETTINGS_CHANGE_UNAVAILABLE is never produced here; Play services can return it when
            // the settings cannot be fixed by a dialog.
            return new PendingResult<>(new LocationSettingsResult(new Status(usable
                    ? LocationSettingsStatusCodes.SUCCESS : LocationSettingsStatusCodes.RESOLUTION_REQUIRED), states));
        }
    }
}
