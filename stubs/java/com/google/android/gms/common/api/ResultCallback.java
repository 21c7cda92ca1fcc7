package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' ResultCallback (Play services do not run here).
 */
public interface ResultCallback<R> {
    void onResult(R result);
}
