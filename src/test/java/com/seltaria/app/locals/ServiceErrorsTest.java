/*
 * Checks how failed requests surface: an HTTP error becomes a ResponseError carrying the reason,
 * and an unreachable server becomes a MobileTeerError with a fixed text. Screens show such
 * failures in a dialog. The recorder subscribes on the Otto bus and collects both kinds into
 * posted. answer() clears that list, posts one request and demands exactly one reply. stopBackend
 * drops the static backend, so later steps in the same test run with no server.
 */
package com.seltaria.app.locals;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.seltaria.app.locals.Events.Banner.GetRequestForBanner;
import com.seltaria.app.locals.Events.GetCatagory.GetCatagoryRequest;
import com.seltaria.app.locals.Events.Logout.LogoutRequestCall;
import com.seltaria.app.locals.Events.NotificationEvent.PostRequestForNotify;
import com.seltaria.app.locals.Events.Offers.GetOfferRequest;
import com.seltaria.app.locals.Events.ReedemHistory.GetRedeemHistoryRequest;
import com.seltaria.app.locals.Events.Wallet.GetWalletDealsRequest;
import com.seltaria.app.locals.Models.Location.GetLocationRequest;
import com.seltaria.app.locals.Models.MobileTeerError;
import com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Failures of the app's requests, as MobileTeerService (made by MobileTeerApp) posts them. */
public class ServiceErrorsTest extends AppTestBase {

    private static final String NO_SERVER = "Unable to connect to server.";

    /**
     * Shared by both recorder handlers, and reset by answer() before each request.
     */
    private final List<Object> posted = new ArrayList<>();
    private final Object recorder = new Object() {
        @Subscribe
        public void on(ResponseError error) {
            posted.add(error);
        }

        @Subscribe
        public void on(MobileTeerError error) {
            posted.add(error);
        }
    };

    /** The dashboard shows a guest's 401 as "Unauthorized" and, with the server gone, "Unable to connect". */
    @Test
    public void screensShowHttpErrorAndNoServer() throws Exception {
        openDashboard();
        // Checked first, so the wait below proves that this post caused the dialog.
        assertNotEquals("Unauthorized", latestDialogMessage());
        // openDashboard without signUp leaves a guest, so the wallet request is answered with 401.
        BusProvider.getInstance().post(new GetWalletDealsRequest());
        waitFor(() -> "Unauthorized".equals(latestDialogMessage()));

        stopBackend();
        // The app started again while the server is down: its home screen asks for the categories.
        Robolectric.buildActivity(ActivityDashboard.class).setup();
        waitFor(() -> NO_SERVER.equals(latestDialogMessage()));
    }

    /** Each screen shows a failure once, and a closed screen has left the bus. */
    @Test
    public void eachScreenShowsAFailureOnceAndLeavesTheBusWhenClosed() throws Exception {
        Intent deals = new Intent(RuntimeEnvironment.getApplication(), ActivityCategoryDealsList.class)
                .putExtra("intent_cat_id", "1").putExtra("intent_cat_name", "Food & Drink").putExtra("from_which", "FragmentCategoryList");
        Fragment categories = new FragmentCategoryList();
        // Arguments are set so that getArguments() returns a Bundle rather than null.
        categories.setArguments(new Bundle());
        Object[] screens = {Robolectric.buildActivity(ActivityCategoryFullList.class), Robolectric.buildActivity(ActivityOfferList.class),
                Robolectric.buildActivity(ActivityCategoryDealsList.class, deals), categories, new FragmentCategoryListHome(),
                new FragmentOfferList(), new FragmentWallet(), new FragmentLoyalty(), new FragmentReedemHistory()};
        for (Object screen : screens) {
            // Fragments get a plain AppCompatActivity as host; activity entries are already
            // controllers.
            ActivityController<?> controller = screen instanceof Fragment ? Robolectric.buildActivity(AppCompatActivity.class) : (ActivityController<?>) screen;
            controller.setup();
            if (screen instanceof Fragment) {
                ((AppCompatActivity) controller.get()).getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, (Fragment) screen).commitNow();
            } else {
                // From here screen is the activity instance, so the failure label and the bus
                // check name the activity.
                screen = controller.get();
            }
            // Gives each screen's startup work time to finish before the dialogs are counted.
            settle(300);
            // Earlier Bad Gateway dialogs are counted so the check demands exactly one more, not
            // just at least one.
            int shown = dialogsSaying("Bad Gateway");
            BusProvider.getInstance().post(new ResponseError("Bad Gateway"));
            assertEquals(screen.getClass().getSimpleName(), shown + 1, dialogsSaying("Bad Gateway"));
            controller.close();
            assertLeftBus(screen);
        }
    }

    /** Each request maps an HTTP error to one ResponseError(reason), no server to one MobileTeerError. */
    @Test
    public void everyRequestMapsHttpErrorsAndFailures() throws Exception {
        Bus bus = BusProvider.getInstance();
        bus.register(recorder);
        NotificationRequestModel notify = new NotificationRequestModel();
        notify.setIsChecked("1");
        // Signed out, each of these requests is refused with 401 and must yield one ResponseError
        // whose message is the reason.
        for (Object request : new Object[]{new LogoutRequestCall(), new GetRedeemHistoryRequest(), new PostRequestForNotify(notify)}) {
            assertEquals(request.getClass().getSimpleName(), "Unauthorized", ((ResponseError) answer(bus, request)).getErrorMessage());
        }

        stopBackend();
        // With the backend stopped, every request, logout included again, must yield one
        // MobileTeerError.
        for (Object request : new Object[]{new GetCatagoryRequest(), new GetRequestForBanner(), new GetOfferRequest(),
                new GetLocationRequest(), new LogoutRequestCall()}) {
            MobileTeerError error = (MobileTeerError) answer(bus, request);
            assertEquals(request.getClass().getSimpleName(), NO_SERVER, error.getMessage());
        }
    }

    /** Posts the request and returns the single answer the service posts for it. */
    private Object answer(Bus bus, Object request) throws Exception {
        posted.clear();
        bus.post(request);
        waitFor(() -> !posted.isEmpty());
        // After the first reply a short settle gives any duplicate reply time to arrive, so the
        // size check catches it.
        settle(150);
        assertEquals(request.getClass().getSimpleName(), 1, posted.size());
        return posted.get(0);
    }

    /** Ends the backend; AppTestBase starts a new one for the next test. */
    private static void stopBackend() {
        backend.stop();
        backend = null;
    }

    private static int dialogsSaying(String message) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(android.R.id.message);
            // Dialogs without a message view count as zero; contentEquals compares the text
            // whatever CharSequence holds it.
            count += text != null && message.contentEquals(text.getText()) ? 1 : 0;
        }
        return count;
    }
}
