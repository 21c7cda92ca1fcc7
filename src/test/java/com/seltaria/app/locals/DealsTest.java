/*
 * End-to-end tests of the category and deal screens against BackendServer's seeded data. That data
 * has four categories, with the second and third locked for a guest. The tests cover deal lists,
 * unlocking by card code, the no-deals dialog, offers, and redeem and save on a deal's detail.
 * Each test starts from a dashboard or builds a screen from an intent with the app's own extras,
 * then follows started intents by building the next activity by hand. The private helpers at the
 * end read adapters through freshly made item views, tap items through performItemClick, poll
 * RecyclerView rows until they are laid out, and host fragments in a bare activity. Anonymous bus
 * subscribers count response events to show which list a redeem reloads.
 */
package com.seltaria.app.locals;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seltaria.app.locals.Events.CategoryDealList.PostResponseForDealList;
import com.seltaria.app.locals.Events.Offers.GetOfferResponse;
import com.seltaria.app.locals.Models.Deals.Deal;
import com.seltaria.app.locals.OttoBus.RefreshOfferDealList;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DealsTest extends AppTestBase {

    /** The home grid shows the backend's categories; an open one lists its deals; the other grids agree. */
    @Test
    public void categoriesFromBackendOpenTheirDeals() throws Exception {
        // Passing null as the grid makes the helper wait for the dashboard's own grid to hold
        // exactly four categories.
        GridView grid = grid(openDashboard(), null);
        assertEquals(Arrays.asList("Food & Drink", "Nightlife", "Fitness", "Travel"), names(grid, R.id.textViewGridView));
        // The pattern false, true, true, false is the guest's view: categories 2 and 3 locked, 1
        // and 4 open.
        assertEquals(Arrays.asList(false, true, true, false), Arrays.asList(locked(grid, 0), locked(grid, 1), locked(grid, 2), locked(grid, 3)));
        // Position 0 is open, so the tap starts the deal list directly with the category id as the
        // string "1" rather than showing a dialog.
        tap(grid, 0);
        Intent opened = nextStarted();
        assertEquals(ActivityCategoryDealsList.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("intent_cat_id"));
        ActivityCategoryDealsList list = Robolectric.buildActivity(ActivityCategoryDealsList.class, opened).setup().get();
        RecyclerView deals = list.findViewById(R.id.deal_list_recycler_view);
        assertEquals("2 for 1 Burgers", text(row(deals, 0), R.id.txt_vw_product_brand_name));
        assertEquals("Free Coffee with Any Pastry", text(row(deals, 1), R.id.txt_vw_product_brand_name));
        assertEquals(2, deals.getAdapter().getItemCount());
        // The category's name, carried on the intent, becomes the list's action bar title.
        assertEquals("Food & Drink", String.valueOf(list.getSupportActionBar().getTitle()));

        ActivityCategoryFullList full = Robolectric.buildActivity(ActivityCategoryFullList.class).setup().get();
        // The full category screen reuses the id gridViewHomePage; the grid is passed in so the
        // helper waits on that grid instead of a dashboard.
        assertEquals(names(grid, R.id.textViewGridView), names(grid(null, full.findViewById(R.id.gridViewHomePage)), R.id.textViewGridView));
        Fragment fragment = new FragmentCategoryList();
        fragment.setArguments(new Bundle());
        ListView rows = host(fragment).findViewById(R.id.catList);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(names(grid, R.id.textViewGridView), names(rows, R.id.cat_name));
        // Row 3 opening category "4" shows that the list fragment keeps the same order as the
        // grid, with ids 1 to 4.
        tap(rows, 3);
        assertEquals("4", nextStarted().getStringExtra("intent_cat_id"));
    }

    /** A logged-in user unlocks a locked category with its card code; empty and wrong codes are refused. */
    @Test
    public void cardCodeUnlocksCategoryForThatUser() throws Exception {
        // Signing up before the dashboard is built makes it load as a logged-in user, so a locked
        // tap opens the code dialog instead of the login screen.
        String email = signUp();
        GridView grid = grid(openDashboard(), null);
        assertTrue(locked(grid, 1));
        tap(grid, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A short settle lets the dialog finish showing before its field is looked up.
        settle(100);
        EditText code = dialog.findViewById(R.id.tv_my_textview);
        // An empty code is refused on the spot with a field error, without any server call.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Enter 10 digit code", String.valueOf(code.getError()));

        // This ten-digit code is one the server refuses for this category: the error comes back on
        // the field, the category stays locked and the dialog stays open.
        code.setText("4827105937");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "This code does not unlock this category.".equals(String.valueOf(code.getError())));
        assertFalse(backend.isUnlocked(email, 2));
        assertTrue(dialog.isShowing());

        code.setText("4827105936");
        // A successful unlock reloads the grid with a new adapter, so the old one is kept to
        // detect the reload.
        ListAdapter before = grid.getAdapter();
        // This code is accepted for category 2 and this user: the dialog closes, a toast confirms
        // it and the grid is rebuilt.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !dialog.isShowing() && grid.getAdapter() != before);
        assertTrue(backend.isUnlocked(email, 2));
        assertEquals("Category unlocked.", ShadowToast.getTextOfLatestToast());
        assertFalse(locked(grid, 1));
        // Only the unlocked category changes; the third category stays locked for this user.
        assertTrue(locked(grid, 2));

        // The unlocked category lists its deals; a row reused for a deal with an expiry date shows it again.
        tap(grid, 1);
        RecyclerView deals = Robolectric.buildActivity(ActivityCategoryDealsList.class, nextStarted()).setup().get()
                .findViewById(R.id.deal_list_recycler_view);
        assertEquals("Late-Night Happy Hour", text(row(deals, 0), R.id.txt_vw_product_brand_name));
        // The second deal shows no loyalty rating view, while the first deal does.
        assertFalse(shown(row(deals, 1).findViewById(R.id.loyalty_card_rating)));
        RecyclerView.ViewHolder reused = deals.findViewHolderForAdapterPosition(1);
        // Binding the holder of row 1 to the deal at position 0 acts as recycling, and the view
        // hidden for row 1 must come back.
        deals.getAdapter().bindViewHolder(reused, 0);
        assertTrue(shown(reused.itemView.findViewById(R.id.loyalty_card_rating)));
    }

    /** Rule: the home grid's tap depends on the lock state: open, locked for a guest, locked for a user. */
    @Test
    public void homeTapFollowsLockStateAndLogin() throws Exception {
        // This is the same set-up as startDashboard, written out so the controller stays at hand
        // for pause and resume; no user is signed in yet.
        Utils.saveToPreferences(RuntimeEnvironment.getApplication(), "loc_lat", "42.28");
        Utils.saveToPreferences(RuntimeEnvironment.getApplication(), "loc_long", "-83.74");
        ActivityController<ActivityDashboard> dashboard = Robolectric.buildActivity(ActivityDashboard.class).setup();
        settle(400);
        GridView grid = grid(dashboard.get(), null);
        tap(grid, 1);
        assertEquals(ActivityLogIn.class.getName(), nextStarted().getComponent().getClassName());
        // A guest tapping a locked category goes straight to login, with no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Pausing before the sign-up and resuming after it plays the return from the login screen;
        // resume reloads the grid, which shows as a new adapter.
        dashboard.pause();
        signUp();
        ListAdapter before = grid.getAdapter();
        dashboard.resume();
        waitFor(() -> grid.getAdapter() != before);
        tap(grid, 0);
        assertEquals("1", nextStarted().getStringExtra("intent_cat_id"));
        // Category 3 is still locked for the new user, so the tap shows the code dialog, whose
        // title quotes the category name.
        tap(grid, 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialogTitle).contains("\"Fitness\""));
    }

    /** Rule: a deal list answered with no deals or with status 0 shows the "no deals" dialog whose OK closes it. */
    @Test
    public void dealListWithoutDealsClosesThroughDialog() throws Exception {
        // 4 has no deals; 2 is locked for a guest, which the backend answers with status 0.
        for (String category : new String[]{"4", "2"}) {
            // from_which and the name extra are set as the app's own callers set them; the test
            // checks only the id's effect.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCategoryDealsList.class)
                    .putExtra("intent_cat_id", category).putExtra("intent_cat_name", "x").putExtra("from_which", "FragmentCategoryList");
            // The previous latest dialog is kept because on the second round the first round's
            // dialog is still the latest; waiting for a different one finds this round's dialog.
            Dialog before = ShadowDialog.getLatestDialog();
            ActivityCategoryDealsList list = Robolectric.buildActivity(ActivityCategoryDealsList.class, intent).setup().get();
            waitFor(() -> ShadowDialog.getLatestDialog() != before);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(list.getString(R.string.error_msg_deal_not_avaliable), text(dialog.getWindow().getDecorView(), android.R.id.message));
            assertFalse(shown(list.findViewById(R.id.deal_list_recycler_view)));
            // The list stays open while the dialog shows; only OK finishes it.
            assertFalse(list.isFinishing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle(100);
            assertTrue(list.isFinishing());
        }
    }

    /** The home offers card opens the offer list; FragmentOfferList shows the same offers and opens one. */
    @Test
    public void offersCardListsOffers() throws Exception {
        // The offers card on the dashboard starts ActivityOfferList rather than changing the
        // dashboard in place.
        openDashboard().findViewById(R.id.offer_list_card_view_item).performClick();
        Intent opened = nextStarted();
        assertEquals(ActivityOfferList.class.getName(), opened.getComponent().getClassName());
        RecyclerView offers = Robolectric.buildActivity(ActivityOfferList.class, opened).setup().get().findViewById(R.id.offer_list_recycler_view);
        assertEquals("2 for 1 Burgers", text(row(offers, 0), R.id.offer_name));
        assertEquals(3, offers.getAdapter().getItemCount());

        // The fragment loads the same three offers on its own when hosted in a bare activity.
        RecyclerView same = host(new FragmentOfferList()).findViewById(R.id.offer_list_recycler_view);
        assertEquals("Half-Price Cocktails on Thursdays", text(row(same, 1), R.id.offer_name));
        assertEquals(3, same.getAdapter().getItemCount());
        row(same, 1).findViewById(R.id.offer_card_view).performClick();
        Intent detail = nextStarted();
        assertEquals("offer_deal_list", detail.getStringExtra("from_which"));
        // The detail receives the tapped offer's deal wrapped with Parceler, so it is unwrapped to
        // read its id, 104.
        assertEquals(104, (int) ((Deal) Parcels.unwrap(detail.getParcelableExtra("intent_deal_detail"))).getDealId());

        // Made while offline, the tab is empty until a refresh (as a redeem posts) loads the offers.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The network reports as down only while the fragment is created, and the saved info is
        // restored before the refresh.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RecyclerView offline = host(new FragmentOfferList()).findViewById(R.id.offer_list_recycler_view);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        BusProvider.getInstance().post(new RefreshOfferDealList());
        // The RefreshOfferDealList post loads the offers into the fragment made offline; row()
        // waits until the reply has filled it.
        assertEquals("2 for 1 Burgers", text(row(offline, 0), R.id.offer_name));
    }

    /** A deal opened from its list shows its fields and hours; redeem (reloading that list) and save are kept by the backend. */
    @Test
    public void dealDetailRedeemsAndSaves() throws Exception {
        // Redeem and save belong to a user, so one is signed up and its e-mail is used to query
        // the server's records.
        String email = signUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCategoryDealsList.class)
                .putExtra("intent_cat_id", "1").putExtra("intent_cat_name", "Food & Drink").putExtra("from_which", "FragmentCategoryList");
        RecyclerView deals = Robolectric.buildActivity(ActivityCategoryDealsList.class, intent).setup().get().findViewById(R.id.deal_list_recycler_view);
        row(deals, 0).findViewById(R.id.card_view_loyalty).performClick();
        Intent opened = nextStarted();
        assertEquals(ActivityDealDetail.class.getName(), opened.getComponent().getClassName());
        ActivityDealDetail detail = Robolectric.buildActivity(ActivityDealDetail.class, opened).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals("2 for 1 Burgers", text(root, R.id.deal_detail_title));
        assertEquals("Main Street Grill", text(root, R.id.deal_detail_business));
        assertEquals("Buy any burger and get a second one free.", text(root, R.id.deal_detail_description));
        // The expiry is shown as the server sends it, without reformatting.
        assertEquals("2027-12-31", text(root, R.id.deal_detail_expiry));
        assertEquals("One free burger per visit.", text(root, R.id.deal_detail_terms));
        GridView hours = detail.findViewById(R.id.deal_detail_hours_grid);
        assertEquals(Arrays.asList("Mon-Thu", "Fri-Sat", "Sun"), names(hours, R.id.product_day));
        // Only the first opening-hours row's text is checked; the day labels are all checked.
        assertEquals("11:00 AM - 10:00 PM", names(hours, R.id.product_day_hours).get(0));

        // The list that opened the deal asks the backend again after a redeem.
        AtomicInteger dealLists = new AtomicInteger(), offerLists = new AtomicInteger();
        // The counters are registered after the list and detail exist, so only reloads caused by
        // the redeem below are counted; the bus is replaced after the test, which drops this
        // subscriber.
        BusProvider.getInstance().register(new Object() {
            @Subscribe public void dealList(PostResponseForDealList reply) { dealLists.incrementAndGet(); }
            @Subscribe public void offers(GetOfferResponse reply) { offerLists.incrementAndGet(); }
        });
        // The dialog showing now is saved so the wait can detect the new one that reports the
        // redeem.
        Dialog welcome = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.btn_deal_redeem).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != welcome);
        assertEquals("Deal redeemed: 2 for 1 Burgers.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        assertEquals(Collections.singletonList(101), backend.redeemedDealIds(email));
        // A redeem from a deal opened from the category list makes that list ask the server again,
        // once.
        waitFor(() -> dealLists.get() == 1);

        detail.findViewById(R.id.btn_deal_save).performClick();
        // Save finishes the detail once the server has answered; the wallet then holds deal 101
        // and the next started intent carries the expected intent_deal_detail value.
        waitFor(detail::isFinishing);
        assertEquals(Collections.singletonList(101), backend.walletDealIds(email));
        assertEquals("4444444", nextStarted().getStringExtra("intent_deal_detail"));

        RecyclerView offers = Robolectric.buildActivity(ActivityOfferList.class).setup().get().findViewById(R.id.offer_list_recycler_view);
        row(offers, 0).findViewById(R.id.offer_card_view).performClick();
        // Opening the offer list fetches the offers once, so the counter is at one before the
        // redeem.
        assertEquals(1, offerLists.get());
        Robolectric.buildActivity(ActivityDealDetail.class, nextStarted()).setup().get().findViewById(R.id.btn_deal_redeem).performClick();
        // A redeem from a deal opened from the offers reloads the offers, while the deal-list
        // count stays at one.
        waitFor(() -> offerLists.get() == 2);
        assertEquals(1, dealLists.get());
    }

    /** The given grid, or the home grid of the dashboard, once its categories have arrived. */
    private static GridView grid(ActivityDashboard dashboard, GridView given) throws Exception {
        waitFor(() -> {
            GridView g = given != null ? given : dashboard.findViewById(R.id.gridViewHomePage);
            // The count must be exactly four, the seeded number of categories; a grid loaded with
            // any other count times out.
            return g != null && g.getAdapter() != null && g.getAdapter().getCount() == 4;
        });
        return given != null ? given : dashboard.findViewById(R.id.gridViewHomePage);
    }

    private static boolean locked(GridView grid, int position) {
        // The adapter is asked for a fresh view with no view to reuse, so the answer depends only
        // on the data and never on rows already on screen.
        return shown(grid.getAdapter().getView(position, null, grid).findViewById(R.id.imageViewGridViewLock));
    }

    private static java.util.List<String> names(AdapterView<?> view, int id) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // The same fresh-view approach gives one text per item in adapter order, even for
            // items not laid out on screen.
            names.add(text(view.getAdapter().getView(i, null, view), id));
        }
        return names;
    }

    private static void tap(AdapterView<?> view, int position) {
        // performItemClick calls the item click listener directly, with the position also passed
        // as the id, so no touch event or layout is needed.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // Holders exist only after the list is laid out and its adapter filled, so the row is
        // polled for before it is returned.
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }
}
