/*
 * Caches the Retrofit client in a static field on the first call, so later calls return that
 * instance and ignore the context they pass. The base_url resource is therefore read only once per
 * process. The client joins an OkHttp interceptor for the token, Gson for bodies and a main-thread
 * executor for callbacks.
 */
package com.seltaria.app.locals.Services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.seltaria.app.locals.R;
import com.seltaria.app.locals.Utils.Utils;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the whole app, built on first use. The base URL comes from the base_url
 * string resource, and every request carries the logged-in user's token in the access_token header.
 */
public class RetofitSingleInstance {

    private static Retrofit retrofit;

    /**
     * static synchronized locks on the class, so two threads making the first call build only one
     * client, and the null test runs under the lock on every call.
     */
    public static synchronized Retrofit getRetofitClient(Context context) {
        if (retrofit == null) {
            // The application context outlives any screen that asks first.
            final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            // Read per request, so a login or logout takes effect at once.
                            String token = Utils.getFromPreferences(appContext, "access_token");
                            Request request = chain.request();
                            // A null or empty token sends the request without the header rather
                            // than with an empty value.
                            if (token != null && !token.isEmpty()) {
                                // header() replaces any access_token header already on the request
                                // instead of adding a second one.
                                request = request.newBuilder().header("access_token", token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            // Retrofit.Builder.baseUrl throws IllegalArgumentException when the URL has a path
            // that does not end in /, so the base_url resource must end with a slash.
            // GsonConverterFactory.create() uses a default Gson: keys match @SerializedName or
            // else the field name, @Expose is not enforced, and null fields are left out of
            // request bodies.
            retrofit = new Retrofit.Builder()
                    .baseUrl(appContext.getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks run on the main thread, as Retrofit does on a phone (MobileTeerService toasts in them).
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // A new Handler posts each callback to the main looper's queue, so it
                            // runs after the current main-thread work finishes and never inline in
                            // the caller.
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
