/*
 * Base for the Robolectric tests. It starts one BackendServer on the port of R.string.base_url and
 * keeps it in a static field across tests. After each test it swaps the app's static bus, Retrofit
 * client and bus stack for fresh state by reflection. waitFor and settle advance the main looper
 * in steps of real time, which lets replies from the server's thread reach the UI. Builder helpers
 * set up a GPS fix, a dashboard with a stored location, or a signed-up user, and reader helpers
 * report the next started intent, the showing dialog's text and whether a screen is still on the
 * bus.
 */
package com.seltaria.app.locals;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltaria.app.locals.Services.RetofitSingleInstance;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.Callable;

import localbackend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the backend stand-in on the address that base_url names. The app's
 * singletons (bus, Retrofit client, bus stack) outlive one test's Application, so they are made
 * anew after each test: no test sees another's replies or user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so one server serves every test class in the JVM; a test that stops it must set this
     * to null, or the next startBackend would keep the stopped server.
     */
    protected static BackendServer backend;

    @Before
    public void startBackend() {
        // Only the first test, or the first after a reset to null, starts a server; later tests
        // share its state, such as users signed up earlier, which is why signUp makes a new e-mail
        // each time.
        if (backend == null) {
            // The port that the app's base-URL setting names.
            backend = BackendServer.start(java.net.URI.create(
                    RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        }
    }

    @After
    public void resetSingletons() throws Exception {
        // The bus field gets a new instance of BusProvider's nested MainThreadBus, made through
        // its no-argument constructor, so subscribers registered during this test never receive
        // the next test's events.
        Field bus = BusProvider.class.getDeclaredField("BUS");
        bus.setAccessible(true);
        Constructor<?> busClass = Class.forName(BusProvider.class.getName() + "$MainThreadBus").getDeclaredConstructor();
        busClass.setAccessible(true);
        bus.set(null, busClass.newInstance());
        // Nulling the static Retrofit field keeps no client made under this test's Application for
        // the next test.
        Field retrofit = RetofitSingleInstance.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
        Utils.clearBusStackTotally();
    }

    /** Runs the main looper until the condition holds, letting replies from the backend arrive. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each round idles the main looper for 50 ms, checks the condition, then sleeps 20 ms of
        // real time so the server thread can answer. The condition is checked before the deadline,
        // so it is seen even on the last round; after 10 seconds the assertion fails with "timed
        // out waiting".
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Lets posted work (the dashboard's delayed fragment swap, replies) run for a while. */
    protected static void settle(long millis) throws Exception {
        // Unlike waitFor, this has no exit condition and always runs for the given wall-clock
        // time; a value of zero or less returns without idling.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** A device that has granted location and whose GPS gives the given fix. */
    protected static void deviceLocation(double lat, double lng) {
        // Both fine and coarse location are granted, so either permission check in the app passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        // The fix is handed to the shadow LocationManager as a GPS location, with the current time
        // as its timestamp.
        shadowOf(manager).simulateLocation(fix);
    }

    /** Starts the dashboard as the launcher does once a location is stored. */
    protected static ActivityDashboard openDashboard() throws Exception {
        return startDashboard().get();
    }

    /** The same start, with the controller that a test uses to destroy the dashboard as the host does. */
    protected static ActivityController<ActivityDashboard> startDashboard() throws Exception {
        // Coordinates go in as strings under loc_lat and loc_long before the dashboard is built,
        // so the dashboard finds a location already stored.
        Utils.saveToPreferences(RuntimeEnvironment.getApplication(), "loc_lat", "42.28");
        Utils.saveToPreferences(RuntimeEnvironment.getApplication(), "loc_long", "-83.74");
        ActivityController<ActivityDashboard> dashboard = Robolectric.buildActivity(ActivityDashboard.class).setup();
        // 400 ms lets the dashboard's delayed fragment swap and first replies run before the
        // caller looks at it.
        settle(400);
        return dashboard;
    }

    /** Signs a new user up through the login screen's sign-up tab; returns the e-mail used. */
    protected static String signUp() throws Exception {
        // Eight characters of a random UUID give every call a new address, so repeated sign-ups on
        // the shared server never collide.
        String email = "user" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        ActivityController<ActivityLogIn> login = Robolectric.buildActivity(ActivityLogIn.class).setup();
        ((android.support.v4.view.ViewPager) login.get().findViewById(R.id.login_view_pager)).setCurrentItem(1);
        // Idling after switching to the sign-up page lets that page's fragment create its fields
        // before they are filled.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = login.get();
        type(activity, R.id.edit_txt_signup_name, "Test User");
        type(activity, R.id.edit_txt_signup_email, email);
        type(activity, R.id.edit_txt_signup_phone_number, "5551234567");
        type(activity, R.id.edit_txt_signup_password, "secret1");
        type(activity, R.id.edit_txt_signup_password_conf, "secret1");
        ((android.widget.CheckBox) activity.findViewById(R.id.chk_box_t_c)).setChecked(true);
        activity.findViewById(R.id.txt_signup_btn).performClick();
        // Sign-up counts as done once a user_id above zero is read from preferences.
        waitFor(() -> Utils.getFromPreferences(RuntimeEnvironment.getApplication(), "user_id", 1) > 0);
        // The finished login screen is destroyed, as the host does.
        login.close();
        return email;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Asserts that a closed screen has left the app's bus: Otto refuses to unregister it again. */
    protected static void assertLeftBus(Object screen) {
        // Otto rejects unregistering an object it does not hold with IllegalArgumentException, so
        // the exception is the passing case. If no exception is thrown, the screen was still
        // registered, and this call has now removed it.
        try {
            BusProvider.getInstance().unregister(screen);
        } catch (IllegalArgumentException notRegistered) {
            return;
        }
        fail(screen.getClass().getSimpleName() + " is still on the bus");
    }

    /** The message of the dialog on screen, if one is showing. */
    protected static String latestDialogMessage() {
        // The latest dialog is kept even after it is dismissed, so isShowing is checked as well;
        // null is returned when no dialog is up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        // Dialogs without android.R.id.message in their layout yield null rather than an
        // exception.
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    protected static Intent nextStarted() {
        // Each call takes one intent off Robolectric's queue of started activities, so repeated
        // calls walk through them in order and return null when none remain.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
