/*
 * Sets up the application: the shared Otto bus instance is taken in the constructor so it exists
 * before onCreate. onCreate then creates the API service with the application context, registers
 * the app object on the bus and starts Crashlytics through Fabric.
 */
package com.seltaria.app.locals;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.seltaria.app.locals.Services.MobileTeerService;
import com.seltaria.app.locals.Utils.BusProvider;
import com.squareup.otto.Bus;

import io.fabric.sdk.android.Fabric;

/**
 * Application class: creates the API service, registers on the event bus and starts Crashlytics.
 */

public class MobileTeerApp  extends MultiDexApplication {

    private Bus mBus;
    private MobileTeerService mMobileTeerService ;

    public MobileTeerApp() {
        mBus=BusProvider.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service gets the application context rather than an activity, so it is not tied to
        // any single screen's lifetime.
        mMobileTeerService = new MobileTeerService(getApplicationContext());
        mBus.register(this);
        Fabric.with(this, new Crashlytics());
    }
}
