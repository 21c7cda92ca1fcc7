/*
 * Covers the dashboard's wallet, loyalty, redeem-history and location screens against the test
 * backend. Tests seed the backend by posting save, redeem and stamp requests on the bus and
 * polling its queries. They then open a screen with switchFragments and wait for its list or map
 * to fill. Index 1 opens the wallet, 2 loyalty, 3 the location map, 5 redeem history and 0 home,
 * as the assertions show. list, row, text and message read views by id, and chooseFilter drives
 * the toolbar's filter popup through listIn.
 */
package com.seltaria.app.locals;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import com.seltaria.app.locals.Adapters.LoyalityStampsListAdapter;
import com.seltaria.app.locals.Events.RedeemDeal.PostRedeemDealRequestCall;
import com.seltaria.app.locals.Events.SaveDeal.PostSaveDealRequest;
import com.seltaria.app.locals.Events.SaveStamps.SaveStampsRequestCall;
import com.seltaria.app.locals.Events.SaveStamps.SaveStampsRequestModel;
import com.seltaria.app.locals.Models.Location.GetLocationRequest;
import com.seltaria.app.locals.Models.Location.GetLocationResponse;
import com.seltaria.app.locals.Models.Deals.Deal;
import com.seltaria.app.locals.Models.Deals.Save.Request.SaveDealRequestModel;
import com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletLoyaltyTest extends AppTestBase {

    /** Saved deals listed; a row swiped open and removed leaves the rest on the backend and in the list; a card opens its detail. */
    @Test
    public void walletListsOpensAndRemovesSavedDeals() throws Exception {
        String email = signUp();
        // Each save is awaited on the backend before the next one is posted.
        for (int id : new int[]{101, 102, 104}) {
            SaveDealRequestModel model = new SaveDealRequestModel();
            model.setDealId(id);
            BusProvider.getInstance().post(new PostSaveDealRequest(model));
            waitFor(() -> backend.walletDealIds(email).contains(id));
        }
        ActivityDashboard dashboard = openDashboard();
        dashboard.switchFragments(1);
        // list polls until the wallet shows exactly three rows.
        RecyclerView list = list(dashboard, R.id.wallet_list_recycler_view, 3);
        // 104 shows no expiry date; its row reused for 101 shows it again.
        RecyclerView.ViewHolder reused = list.findViewHolderForAdapterPosition(2);
        assertFalse(shown(reused.itemView.findViewById(R.id.loyalty_card_rating)));
        // Rebinding that holder to position 0 (deal 101) must show the view again, so the adapter
        // has to reset visibility on reuse.
        list.getAdapter().bindViewHolder(reused, 0);
        assertTrue(shown(reused.itemView.findViewById(R.id.loyalty_card_rating)));
        // Rebinds every row to its own position before row 0 is read.
        list.getAdapter().notifyDataSetChanged();
        settle(100);
        View row = row(list, 0);
        assertEquals("2 for 1 Burgers", text(row, R.id.txt_vw_wallet_brand_name));

        SwipeRevealLayout swipe = (SwipeRevealLayout) row.findViewById(R.id.swipe_layout);
        long t = SystemClock.uptimeMillis();
        // A drag at y=20 from x=300 to x=150, all events sharing one timestamp: a 150-pixel
        // leftward move that opens the row to reveal delete.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 280},
                {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_UP, 150}}) {
            // obtain takes down time, event time, action, x, y and meta state; the action sits in
            // the float table and is cast back to int.
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], e[1], 20, 0));
        }
        assertTrue(swipe.isOpened());
        row.findViewById(R.id.delete_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(dashboard.getString(R.string.wallet_deal_remove_alert_msg), message(dialog));
        // Confirming removes deal 101: the backend keeps 102 and 104 in that order, and the list
        // drops to two rows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.walletDealIds(email).equals(Arrays.asList(102, 104)));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        settle(100);
        row = row(list, 0);
        // Row 0 now holds deal 102.
        assertEquals("Free Coffee with Any Pastry", text(row, R.id.txt_vw_wallet_brand_name));

        // The card opens its deal's detail (the dashboard's layout pauses for the transition).
        row.findViewById(R.id.card_view_wallet).performClick();
        Intent detail = nextStarted();
        assertEquals(ActivityDealDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("wallet_deal_list", detail.getStringExtra("from_which"));
        // The detail intent carries the deal wrapped by Parceler; unwrapping it gives back id 102.
        assertEquals(102, (int) ((Deal) Parcels.unwrap(detail.getParcelableExtra("intent_deal_detail"))).getDealId());
    }

    /** With nothing redeemed the server's message returns home; redeemed deals are then listed newest first. */
    @Test
    public void redeemHistoryListsRedeemedDeals() throws Exception {
        String email = signUp();
        ActivityDashboard dashboard = openDashboard();
        dashboard.switchFragments(5);
        // With nothing redeemed, the server's message arrives as an alert; its positive button
        // leads back home.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "You have not redeemed any deals yet.".equals(message((AlertDialog) ShadowDialog.getLatestDialog())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(400);
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.activity_content) instanceof FragmentCategoryListHome);

        // Deal 103 is redeemed before 101, so newest first puts 101 in row 0 and 103 in row 1.
        for (int id : new int[]{103, 101}) {
            RedeemDealRequestModel model = new RedeemDealRequestModel();
            model.setDealId(id);
            BusProvider.getInstance().post(new PostRedeemDealRequestCall(model));
            waitFor(() -> backend.redeemedDealIds(email).contains(id));
        }
        // Reopened after the redemptions, the screen loads both.
        dashboard.switchFragments(5);
        RecyclerView list = list(dashboard, R.id.redeem_history_list_recycler_view, 2);
        assertEquals("2 for 1 Burgers", text(row(list, 0), R.id.txt_vw_reedem_history_brand_name));
        assertEquals("Main Street Grill", text(row(list, 0), R.id.txt_vw_reedem_history_brand_detail));
        assertEquals("Late-Night Happy Hour", text(row(list, 1), R.id.txt_vw_reedem_history_brand_name));
    }

    /** A loyalty card opens its stamps; adding one updates the backend and the count. */
    @Test
    public void loyaltyCardShowsAndAddsStamps() throws Exception {
        String email = signUp();
        ActivityDashboard dashboard = openDashboard();
        dashboard.switchFragments(2);
        // Three loyalty cards; the first holds none of its eight stamps.
        RecyclerView list = list(dashboard, R.id.loyalty_list_recycler_view, 3);
        View card = row(list, 0);
        assertEquals("Bluebird Cafe & Bar", text(card, R.id.loyalty_brand_name));
        assertEquals("0/8", text(card, R.id.loyalty_txt_stamps_count));
        card.findViewById(R.id.loyalty_card_view_loyalty).performClick();
        Intent intent = nextStarted();
        assertEquals(ActivityLoyalityStempDetail.class.getName(), intent.getComponent().getClassName());

        ActivityLoyalityStempDetail detail = Robolectric.buildActivity(ActivityLoyalityStempDetail.class, intent).setup().get();
        assertEquals("Bluebird Cafe & Bar", text(detail.getWindow().getDecorView(), R.id.loyalty_detail_business_name));
        RecyclerView stamps = detail.findViewById(R.id.loyalty_stamps_recycler_view);
        assertTrue(stamps.getAdapter() instanceof LoyalityStampsListAdapter);
        // Eight stamp slots, matching the denominator of 0/8.
        assertEquals(8, stamps.getAdapter().getItemCount());
        detail.findViewById(R.id.btn_add_stamp).performClick();
        // Adding a stamp records one on card 201, the first card; then the count and the toast
        // both read 1/8.
        waitFor(() -> backend.stampsEarned(email, 201) == 1);
        waitFor(() -> "1/8".equals(text(detail.getWindow().getDecorView(), R.id.loyalty_detail_stamps_count)));
        assertEquals("Stamps saved: 1/8.", ShadowToast.getTextOfLatestToast());

        // A card whose stamp image the app does not bundle shows its stamps with the fallback image.
        row(list, 2).findViewById(R.id.loyalty_card_view_loyalty).performClick();
        RecyclerView other = Robolectric.buildActivity(ActivityLoyalityStempDetail.class, nextStarted()).setup().get()
                .findViewById(R.id.loyalty_stamps_recycler_view);
        settle(100);
        assertEquals(6, other.getAdapter().getItemCount());
        // Slot 0 still gets a background drawable even though that card's own stamp image is not
        // bundled.
        assertNotNull(other.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgLoyalityStamp).getBackground());
    }

    /** Rule: "Only me" keeps the cards the user holds, survives a reload, and "All" brings every card back. */
    @Test
    public void loyaltyFilterKeepsHeldCardsAcrossReloads() throws Exception {
        String email = signUp();
        // A stored location lets the dashboard skip the location flow.
        Utils.saveToPreferences(RuntimeEnvironment.getApplication(), "loc_lat", "42.28");
        Utils.saveToPreferences(RuntimeEnvironment.getApplication(), "loc_long", "-83.74");
        // Its own controller, to pause and resume the dashboard.
        ActivityController<ActivityDashboard> controller = Robolectric.buildActivity(ActivityDashboard.class).setup();
        ActivityDashboard dashboard = controller.get();
        settle(400);
        // Chosen offline, before any card has arrived, "Only me" applies once the cards come.
        ConnectivityManager connectivity = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that it can be restored after the offline step.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline, so no cards have arrived when the
        // filter is chosen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        dashboard.switchFragments(2);
        settle(400);
        chooseFilter(dashboard, R.id.menuActionFilterOnlyMe);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Back online, pause and resume reload the cards, and the stored filter keeps only the one
        // the user holds.
        controller.pause().resume();
        RecyclerView list = list(dashboard, R.id.loyalty_list_recycler_view, 1);
        assertEquals("Bluebird Cafe & Bar", text(row(list, 0), R.id.loyalty_brand_name));
        assertEquals("Only me", ((TextView) dashboard.findViewById(R.id.menuActionFilterName)).getText().toString());

        // A stamp on a card the user does not hold yet gives them that card.
        SaveStampsRequestModel model = new SaveStampsRequestModel();
        // Stamping card 202 makes it a held card, so after the reload the filter shows two cards.
        model.setLoyaltyCardId(202);
        model.setStamps(1);
        BusProvider.getInstance().post(new SaveStampsRequestCall(model));
        waitFor(() -> backend.stampsEarned(email, 202) == 1);
        controller.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Switching to All brings the third card back.
        chooseFilter(dashboard, R.id.menuActionFilterAll);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    /** A marker per backend location, the radius circle (miles in metres) around the stored position, the seek bar resizing it. */
    @Test
    public void locationMapShowsMarkersAndRadius() throws Exception {
        signUp();
        deviceLocation(42.28, -83.74);
        // The controller is kept for the pause, stop and state saving below.
        ActivityController<ActivityDashboard> controller = startDashboard();
        ActivityDashboard dashboard = controller.get();
        dashboard.switchFragments(3);
        settle(400);
        MapFragment mapFragment = (MapFragment) dashboard.getFragmentManager().findFragmentById(R.id.map_location);
        // One-element array so that the async callback can hand the map back to the test.
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        // Three markers, one per backend location, are awaited before the checks.
        waitFor(() -> map[0] != null && map[0].getMarkers().size() == 3);
        assertTrue(shown(dashboard.findViewById(R.id.map_linear_lay)));
        HashSet<String> titles = new HashSet<>();
        for (Marker marker : map[0].getMarkers()) {
            titles.add(marker.title);
        }
        assertEquals(new HashSet<>(Arrays.asList("Main Street Grill", "Bluebird Cafe & Bar", "Campus Fitness Center")), titles);
        assertEquals(1, map[0].getCircles().size());
        Circle circle = map[0].getCircles().get(0);
        // The circle is centred on the stored device position.
        assertEquals(42.28, circle.center.latitude, 1e-9);
        assertEquals(-83.74, circle.center.longitude, 1e-9);
        assertEquals("1 miles", text(dashboard.getWindow().getDecorView(), R.id.distance_loccurrent));
        // One mile gives a 1609 m radius at zoom 13; five miles below give 8046 m at zoom 10,
        // about 1609.3 m per mile with the fraction dropped.
        assertEquals(1609, circle.radius, 1e-9);
        assertEquals(13, map[0].getCameraZoom(), 0);

        ((android.widget.SeekBar) dashboard.findViewById(R.id.seekBarLocation)).setProgress(5);
        // Moving the seek bar to 5 must replace the circle, not add a second one.
        waitFor(() -> map[0].getCircles().size() == 1 && map[0].getCircles().get(0).radius == 8046);
        assertEquals("5 miles", text(dashboard.getWindow().getDecorView(), R.id.distance_loccurrent));
        assertEquals(10, map[0].getCameraZoom(), 0);

        // Paused once and resumed, the screen still takes the locations' answer.
        FragmentLocation screen = (FragmentLocation) dashboard.getSupportFragmentManager().findFragmentById(R.id.activity_content);
        // The current response object is kept; a different object after the resume and a fresh
        // request proves the screen still takes answers.
        GetLocationResponse shownAnswer = screen.locationResponse;
        controller.pause().resume();
        BusProvider.getInstance().post(new GetLocationRequest());
        waitFor(() -> screen.locationResponse != shownAnswer);
        // Left for home as the app goes to the background, the screen removes its map from the
        // activity that has saved its state, without a crash.
        dashboard.switchFragments(0);
        // State is saved right after the switch to home, so the map is removed from an activity
        // that has already saved its state.
        controller.pause().stop().saveInstanceState(new Bundle());
        settle(400);
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.activity_content) instanceof FragmentCategoryListHome);
    }

    /** With no locations the screen shows the dialog whose OK returns home. */
    @Test
    public void noLocationsShowDialogThatReturnsHome() throws Exception {
        // Empties the backend's locations before the screen opens.
        backend.clearLocations();
        try {
            signUp();
            ActivityDashboard dashboard = openDashboard();
            dashboard.switchFragments(3);
            String noLocations = dashboard.getString(R.string.error_location_deal_not_avaliable);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && noLocations.equals(message((AlertDialog) ShadowDialog.getLatestDialog())));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.activity_content) instanceof FragmentCategoryListHome);
        } finally {
            // The next test gets a backend with its seeded locations.
            backend.stop();
            backend = null;
        }
    }

    /** Opens the toolbar's filter popup and picks an item from it. */
    private static void chooseFilter(ActivityDashboard dashboard, int itemId) throws Exception {
        // Taps the toolbar's filter action, which opens the popup read below.
        dashboard.findViewById(R.id.menuActionFilter).performClick();
        settle(100);
        // The popup's list may sit inside wrapper layouts, so listIn searches its whole content
        // view.
        ListView items = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // The items are MenuItems; the one whose id matches is clicked.
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                // getChildAt(i) matches position i only while the popup list is not scrolled.
                items.performItemClick(items.getChildAt(i), i, items.getAdapter().getItemId(i));
            }
        }
        settle(100);
    }

    private static ListView listIn(View view) {
        // Depth-first search that returns the first ListView, or null when the tree has none.
        ListView found = view instanceof ListView ? (ListView) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = listIn(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /** Waits until the dashboard shows the list with that many rows. */
    private static RecyclerView list(ActivityDashboard dashboard, int id, int count) throws Exception {
        waitFor(() -> {
            RecyclerView list = dashboard.findViewById(id);
            // Polled until the list is shown, bound and holds exactly count rows; the settle after
            // it lets the rows be laid out.
            return shown(list) && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        settle(100);
        // Looked up again because the list found inside the polling lambda is not visible here.
        return dashboard.findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position not laid out, which would
        // throw here; list() settles first so that the rows exist.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        // The id must name a TextView inside parent, or the cast fails.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String message(AlertDialog dialog) {
        // Reads the message view of an AlertDialog, which has the id android.R.id.message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
