package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (the crash-reporting service is not served): starts the kits it is given
 * and remembers that it ran. Nothing is sent anywhere.
 */
public class Fabric {
    private static boolean initialized;

    /**
     * A component that Fabric starts.
     */
    public abstract static class Kit {
        protected abstract void onStart(Context context);
    }

    public static synchronized void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.onStart(context);
        }
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
