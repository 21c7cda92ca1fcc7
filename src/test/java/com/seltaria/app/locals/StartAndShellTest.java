/*
 * Drives the dashboard shell: the splash hand-off, the location flow that must store a fix before
 * home shows, the drawer for guests and signed-in users, and the notification extras that choose
 * the first fragment. Tests build ActivityDashboard with different intents and read its state
 * through Robolectric shadows, stored preferences and the drawer adapter. fromIntent stores a
 * location first so the flow is skipped, while firstStart leaves it unset so that the permission
 * or settings path runs. shows, labels and icon inspect the fragment container and freshly bound
 * drawer rows.
 */
package com.seltaria.app.locals;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seltaria.app.locals.Utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.fabric.sdk.android.Fabric;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndShellTest extends AppTestBase {

    /** The launcher opens the dashboard, the first fix is saved and the home grid loads. */
    @Test
    public void launchRunsLocationFlowAndShowsHome() throws Exception {
        // The test runtime uses the app's own application class, and Fabric is already initialised
        // when the test starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MobileTeerApp);
        assertTrue(Fabric.isInitialized());
        // The shadow location that the dashboard's location request will receive.
        deviceLocation(42.2808, -83.7430);
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // The splash only forwards: its started intent, with intent_first_time set, is replayed to
        // build the dashboard.
        Intent started = nextStarted();
        assertEquals(ActivityDashboard.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("intent_first_time", false));

        ActivityController<ActivityDashboard> controller = Robolectric.buildActivity(ActivityDashboard.class, started).setup();
        ActivityDashboard dashboard = controller.get();
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        assertEquals(dashboard.getString(R.string.app_name), toolbar.getTitle());
        // Waits for the first fix to be stored; the value keeps the given digits, 42.2808.
        waitFor(() -> !Utils.getFromPreferences(dashboard, "loc_lat").isEmpty());
        assertEquals("42.2808", Utils.getFromPreferences(dashboard, "loc_lat"));
        ListView drawer = dashboard.findViewById(R.id.left_drawer);
        // Six rows, the guest drawer, since no one has signed in.
        assertEquals(6, drawer.getAdapter().getCount());
        // The home grid filled from the backend shows MobileTeerApp's MobileTeerService answering.
        waitFor(() -> {
            GridView grid = dashboard.findViewById(R.id.gridViewHomePage);
            // Four tiles from the backend's categories; the grid may be absent or unbound until
            // they arrive.
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() == 4;
        });
        shows(dashboard, FragmentCategoryListHome.class);

        // Closed, the dashboard stops the location updates it asked for.
        LocationManager manager = (LocationManager) dashboard.getSystemService(android.content.Context.LOCATION_SERVICE);
        // A listener must be registered first, so an empty list after destroy proves that the
        // dashboard removed it.
        assertFalse(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    /** A denied permission (request code 100) shows the accept/decline alert; Decline closes the app. */
    @Test
    public void deniedPermissionShowsAlertAndDeclineCloses() throws Exception {
        ActivityDashboard dashboard = firstStart();
        // With no location stored, the first start asks for fine location under request code 100.
        ShadowActivity.PermissionsRequest request = shadowOf(dashboard).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        // Feeds the dashboard a denial for that same request.
        dashboard.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog alert = locationAlert(dashboard);
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(dashboard::isFinishing);
        // Declining stores no location.
        assertEquals("", Utils.getFromPreferences(dashboard, "loc_lat"));
    }

    /** With the provider off the settings open for result 192; a cancel shows the alert, Accept checks again. */
    @Test
    public void providerOffOpensSettingsAndCancelShowsAlert() throws Exception {
        deviceLocation(48.85, 2.35);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // With both providers off, the dashboard sends the user to the system location settings
        // and asks for no permission.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ActivityDashboard dashboard = firstStart();
        assertNull(shadowOf(dashboard).getLastRequestedPermission());
        // peek leaves the intent queued; the get below then takes it.
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult settings = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(192, settings.requestCode);

        // RESULT_CANCELED from settings drives the dashboard's result handler into the location
        // alert.
        shadowOf(dashboard).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        AlertDialog alert = locationAlert(dashboard);
        // GPS is turned on before Accept so the check that follows finds a provider and saves the
        // 48.85 fix.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !Utils.getFromPreferences(dashboard, "loc_lat").isEmpty());
        assertEquals("48.85", Utils.getFromPreferences(dashboard, "loc_lat"));
        shows(dashboard, FragmentCategoryListHome.class);
    }

    /** A guest has the six guest rows; rows 1-5 toast "please login" and open ActivityLogIn; the header opens nothing. */
    @Test
    public void guestRowsSendToLogin() throws Exception {
        ActivityDashboard dashboard = openDashboard();
        ListView drawer = dashboard.findViewById(R.id.left_drawer);
        // Labels are read from freshly bound rows and must match the guest string array in order.
        assertArrayEquals(dashboard.getResources().getStringArray(R.array.nav_drawer_items_withou_login), labels(drawer));
        assertEquals(6, drawer.getAdapter().getCount());
        assertEquals(dashboard.getString(R.string.default_nav_user_name_title),
                ((TextView) dashboard.findViewById(R.id.nav_user_name)).getText().toString());
        // Rows 1 to 5 each start ActivityLogIn; row 0 is home and is not tapped.
        for (int row = 1; row <= 5; row++) {
            shadowOf(drawer).performItemClick(row);
            assertEquals(ActivityLogIn.class.getName(), nextStarted().getComponent().getClassName());
        }
        // One toast per tapped row.
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals(dashboard.getString(R.string.txt_please_login), ShadowToast.getTextOfLatestToast());
        shows(dashboard, FragmentCategoryListHome.class);
        // Home stays selected, with its black icon, after the login redirects.
        assertEquals(R.drawable.left_home_black, icon(drawer, 0));

        dashboard.findViewById(R.id.ll_nav_header).performClick();
        // For a guest the header starts nothing, so no intent is queued.
        assertNull(nextStarted());
    }

    /** After sign-up the drawer turns to seven rows; a row opens its screen with its icon lit; back returns home; the header opens the profile. */
    @Test
    public void loggedInDrawerSwitchesAndBackReturnsHome() throws Exception {
        ActivityDashboard dashboard = openDashboard();
        ListView drawer = dashboard.findViewById(R.id.left_drawer);
        assertEquals(6, drawer.getAdapter().getCount());
        // Signing up while the dashboard is open must rebuild the drawer, polled until it has
        // seven rows.
        signUp();
        waitFor(() -> drawer.getAdapter().getCount() == 7);
        assertArrayEquals(dashboard.getResources().getStringArray(R.array.nav_drawer_items), labels(drawer));
        assertEquals("Test User", ((TextView) dashboard.findViewById(R.id.nav_user_name)).getText().toString());

        shadowOf(drawer).performItemClick(1);
        shows(dashboard, FragmentWallet.class);
        assertEquals(dashboard.getString(R.string.title_wallet), ((Toolbar) dashboard.findViewById(R.id.toolbar)).getTitle());
        // The selected row shows its full icon and the others their grey ones.
        assertEquals(R.drawable.left_wallet, icon(drawer, 1));
        assertEquals(R.drawable.left_home_black_grey, icon(drawer, 0));

        dashboard.onBackPressed();
        shows(dashboard, FragmentCategoryListHome.class);
        // Back from a drawer screen returns home instead of closing the activity, and home's icon
        // is selected again.
        assertFalse(dashboard.isFinishing());
        assertEquals(R.drawable.left_home_black, icon(drawer, 0));
        assertEquals(R.drawable.left_wallet_grey, icon(drawer, 1));

        // Clears earlier starts so that nextStarted reads the intent from the header tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dashboard.findViewById(R.id.ll_nav_header).performClick();
        assertEquals(ActivityEditProfile.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A "note" notification toasts its message and stores show_offer=1; 4444444 opens wallet, 4444445 loyalty. */
    @Test
    public void notificationIntentPicksTheScreen() throws Exception {
        signUp();
        // A note notification toasts its message and sets show_offer to 1 before home shows.
        ActivityDashboard note = fromIntent(new Intent().putExtra("fromNotification", "note").putExtra("fromNotificationMsg", "Half price today"));
        assertEquals("Half price today", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Utils.getFromPreferences(note, "show_offer"));
        shows(note, FragmentCategoryListHome.class);

        shows(fromIntent(new Intent().putExtra("intent_deal_detail", "4444444")), FragmentWallet.class);
        // Opening the wallet notification set show_offer back to 0 in the shared preferences.
        assertEquals("0", Utils.getFromPreferences(note, "show_offer"));
        shows(fromIntent(new Intent().putExtra("intent_deal_detail", "4444445")), FragmentLoyalty.class);

        // With no stored location (as after logout) the location flow runs first: the fix is saved and home opens.
        Utils.saveToPreferences(note, "loc_lat", "");
        deviceLocation(42.2808, -83.7430);
        ActivityDashboard noLocation = Robolectric.buildActivity(ActivityDashboard.class,
                new Intent(note, ActivityDashboard.class).putExtra("fromNotification", "note")).setup().get();
        waitFor(() -> "42.2808".equals(Utils.getFromPreferences(noLocation, "loc_lat")));
        shows(noLocation, FragmentCategoryListHome.class);
    }

    private static ActivityDashboard fromIntent(Intent intent) throws Exception {
        // With a location stored, the dashboard skips the location flow and handles the intent's
        // extras at once.
        Utils.saveToPreferences(RuntimeEnvironment.getApplication(), "loc_lat", "42.28");
        Utils.saveToPreferences(RuntimeEnvironment.getApplication(), "loc_long", "-83.74");
        // setClass keeps the caller's extras while aiming the intent at ActivityDashboard.
        intent.setClass(RuntimeEnvironment.getApplication(), ActivityDashboard.class);
        return Robolectric.buildActivity(ActivityDashboard.class, intent).setup().get();
    }

    /** The dashboard as the launcher opens it while no location is stored. */
    private static ActivityDashboard firstStart() throws Exception {
        // The same flag that the splash passes, as the launch test asserts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDashboard.class).putExtra("intent_first_time", true);
        return Robolectric.buildActivity(ActivityDashboard.class, intent).setup().get();
    }

    private static AlertDialog locationAlert(Activity activity) {
        // The latest dialog must be the location access alert, showing its configured message.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(activity.getString(R.string.access_location_msg_conf),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        return alert;
    }

    /** Waits for the dashboard's delayed fragment swap to show a fragment of that class. */
    private static void shows(ActivityDashboard dashboard, Class<? extends Fragment> fragment) throws Exception {
        waitFor(() -> fragment.isInstance(dashboard.getSupportFragmentManager().findFragmentById(R.id.activity_content)));
    }

    private static String[] labels(ListView drawer) {
        String[] labels = new String[drawer.getAdapter().getCount()];
        for (int i = 0; i < labels.length; i++) {
            // getView with no recycled view binds a new row for each position, so the label shows
            // the adapter's current state.
            labels[i] = ((TextView) drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.nav_option_name)).getText().toString();
        }
        return labels;
    }

    /** The resource of the icon that the drawer draws in a row. */
    private static int icon(ListView drawer, int row) {
        ImageView image = drawer.getAdapter().getView(row, null, drawer).findViewById(R.id.nav_option_image);
        // The drawable shadow gives the resource id the image was created from, which tells a
        // selected icon from a grey one.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
