/*
 * Hands out one shared Otto bus whose post always delivers on the main thread. A post made on the
 * main thread dispatches at once, and a post from any other thread is queued on the main looper.
 */
package com.seltaria.app.locals.Utils;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Holds the one Otto bus of the app. Events posted from a background thread (Retrofit callbacks)
 * are handed to the main thread, so every subscriber runs on the main thread.
 */
public final class BusProvider {

    private static Bus BUS = new MainThreadBus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }

    private static class MainThreadBus extends Bus {
        private final Handler handler = new Handler(Looper.getMainLooper());

        MainThreadBus() {
            // ThreadEnforcer.ANY turns off Otto's own thread check, which would otherwise throw on
            // posts from other threads; the post override below moves those posts to the main
            // thread instead.
            super(ThreadEnforcer.ANY);
        }

        @Override
        public void post(final Object event) {
            // On the main thread the subscribers have already run when post returns; from another
            // thread, post returns before any subscriber runs.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // MainThreadBus.super.post calls Bus.post directly, so the queued event
                        // does not go through the thread test a second time.
                        MainThreadBus.super.post(event);
                    }
                });
            }
        }
    }
}
