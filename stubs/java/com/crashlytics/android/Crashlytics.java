/*
 * A Fabric kit that only remembers its started instance and reports no crashes.
 */
package com.crashlytics.android;

import android.content.Context;

import io.fabric.sdk.android.Fabric;

/**
 * Stand-in for Crashlytics (the crash-reporting service is not served): a Fabric kit that records
 * that it was started and reports nothing.
 */
public class Crashlytics extends Fabric.Kit {
    private static Crashlytics instance;

    @Override
    protected void onStart(Context context) {
        instance = this;
    }

    /**
     * The started kit, or null before Fabric.with has started one.
     */
    public static Crashlytics getInstance() {
        return instance;
    }
}
