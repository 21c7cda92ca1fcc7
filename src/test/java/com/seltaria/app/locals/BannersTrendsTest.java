/*
 * Exercises bus services that no screen calls directly. Each test posts a real request event and
 * waits for the matching response event, which an Answers subscriber registered before the test
 * captures. The responses then feed the app's own adapters inside a bare AppCompatActivity host,
 * so the tests check what those adapters build from server data and what a tap on an item starts.
 * One test stops BackendServer in a finally block so that later tests get a fresh, seeded server.
 */
package com.seltaria.app.locals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seltaria.app.locals.Adapters.TradingListAdapter;
import com.seltaria.app.locals.Events.Banner.GetRequestForBanner;
import com.seltaria.app.locals.Events.Banner.GetResponseForBanner;
import com.seltaria.app.locals.Events.CategoryDealList.PostResponseForDealList;
import com.seltaria.app.locals.Events.DeepLinkDeal.PostRequestForDeepLinkDeal;
import com.seltaria.app.locals.Events.DeepLinkDeal.PostResponseDeepLinkDeal;
import com.seltaria.app.locals.Events.Trend.GetTrendRequest;
import com.seltaria.app.locals.Events.Trend.GetTrendResponse;
import com.seltaria.app.locals.Events.TrendDealList.PostTrendDealListRequest;
import com.seltaria.app.locals.Models.Deals.Deal;
import com.seltaria.app.locals.Models.DeepLinkDeal.Request.DealDeepReqModel;
import com.seltaria.app.locals.Models.Trend.Request.TrendReqestModel;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Service calls no screen posts; the test posts the real request and takes the answer off the bus. */
public class BannersTrendsTest extends AppTestBase {

    /** Collects MobileTeerService's answers. */
    public static class Answers {
        /**
         * Each field keeps the last event of its type and stays null until one arrives; tests poll
         * these through waitFor.
         */
        GetResponseForBanner banners;
        GetTrendResponse trends;
        PostResponseForDealList deals;
        PostResponseDeepLinkDeal deepLink;

        @Subscribe public void on(GetResponseForBanner e) { banners = e; }
        @Subscribe public void on(GetTrendResponse e) { trends = e; }
        @Subscribe public void on(PostResponseForDealList e) { deals = e; }
        @Subscribe public void on(PostResponseDeepLinkDeal e) { deepLink = e; }
    }

    /**
     * One Answers per test instance; its bus is replaced after the test, so it is never
     * unregistered explicitly.
     */
    private final Answers answers = new Answers();

    @Before
    public void listen() {
        // Registered before any request is posted, so no response can arrive without a subscriber.
        BusProvider.getInstance().register(answers);
    }

    /** Banners page first, then the banner deals; a deal page opens that deal's detail. */
    @Test
    public void bannerPagesOpenDealDetail() throws Exception {
        BusProvider.getInstance().post(new GetRequestForBanner());
        waitFor(() -> answers.banners != null);
        // A plain AppCompatActivity gives the adapter a context and a fragment manager without
        // involving any app screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        ViewPagerImageAdapter adapter = new ViewPagerImageAdapter(host, host.getSupportFragmentManager(), answers.banners.getmBannerAPIModel());
        List<Integer> pages = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getItem builds each page's fragment, and its bannerDealId argument names the deal
            // that page links to. The expected list has two pages with -1 followed by deals 101
            // and 105.
            pages.add(adapter.getItem(i).getArguments().getInt("bannerDealId"));
        }
        assertEquals(Arrays.asList(-1, -1, 101, 105), pages);

        pager.setAdapter(adapter);
        // Selecting page 2 makes the pager also create its neighbour page 1, so a page for 101 and
        // a page for -1 both get views; fragment attach runs on the looper, hence the wait.
        pager.setCurrentItem(2);
        waitFor(() -> page(host, 101) != null && page(host, -1) != null);
        // Only the page tied to a deal shows the featured marker.
        assertFalse(shown(page(host, -1).findViewById(R.id.banner_featured)));
        assertTrue(shown(page(host, 101).findViewById(R.id.banner_featured)));
        page(host, 101).findViewById(R.id.image_tab).performClick();
        Intent opened = nextStarted();
        assertEquals(ActivityDealDetail.class.getName(), opened.getComponent().getClassName());
        ActivityDealDetail detail = Robolectric.buildActivity(ActivityDealDetail.class, opened).setup().get();
        assertEquals("2 for 1 Burgers", ((TextView) detail.findViewById(R.id.deal_detail_title)).getText().toString());

        // Banners loaded again after a logout (which clears the bus stack) make a new adapter that
        // takes the clicks over: a tap opens one detail.
        Utils.clearBusStackTotally();
        // A second adapter is set on the same pager after the bus stack is cleared. The later
        // assertNull shows that one tap started exactly one detail, so the first adapter no longer
        // answers clicks.
        pager.setAdapter(new ViewPagerImageAdapter(host, host.getSupportFragmentManager(), answers.banners.getmBannerAPIModel()));
        pager.setCurrentItem(2);
        waitFor(() -> page(host, 101) != null);
        page(host, 101).findViewById(R.id.image_tab).performClick();
        assertEquals(ActivityDealDetail.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    /** The trends are listed; tapping one brings that trend's deals. */
    @Test
    public void trendListAndItsDeals() throws Exception {
        BusProvider.getInstance().post(new GetTrendRequest());
        waitFor(() -> answers.trends != null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        // The click callback posts the trend-deal request the way a screen would, with the trend
        // id converted to a string.
        list.setAdapter(new TradingListAdapter(host, answers.trends.getmTrendMain(), trend -> {
            TrendReqestModel model = new TrendReqestModel();
            model.setTrendId(String.valueOf(trend.getTrendId()));
            BusProvider.getInstance().post(new PostTrendDealListRequest(model));
        }));
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows are laid out on the looper, so the second holder is polled for before it is read.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View night = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Night Out", ((TextView) night.findViewById(R.id.trend_list_name)).getText().toString());

        night.findViewById(R.id.card_view_trend).performClick();
        waitFor(() -> answers.deals != null);
        List<Integer> ids = new ArrayList<>();
        for (Deal deal : answers.deals.getDeal().getDeals()) {
            ids.add(deal.getDealId());
        }
        // These are the two deals the seeded server links to the second trend, in the order it
        // returns them.
        assertEquals(Arrays.asList(103, 104), ids);

        // A backend without trends answers with no body; the answer still comes, empty.
        backend.clearTrends();
        try {
            // Cleared first, so the wait sees the new answer rather than the one from the first
            // request.
            answers.trends = null;
            BusProvider.getInstance().post(new GetTrendRequest());
            waitFor(() -> answers.trends != null);
            assertNull(answers.trends.getmTrendMain());
        } finally {
            // The next test gets a backend with its seeded trends.
            backend.stop();
            backend = null;
        }
    }

    /** A deep link's deal id brings that one deal. */
    @Test
    public void deepLinkBringsThatDeal() throws Exception {
        DealDeepReqModel model = new DealDeepReqModel();
        // Both ids go in as strings; the reply carries the deal's numeric id and its fields.
        model.setDealId("105");
        model.setLocationId("3");
        BusProvider.getInstance().post(new PostRequestForDeepLinkDeal(model));
        waitFor(() -> answers.deepLink != null);
        Deal deal = answers.deepLink.getDealDeepLink();
        assertEquals(105, (int) deal.getDealId());
        assertEquals("First Month Membership Free", deal.getDealTitle());
        assertEquals("Campus Fitness Center", deal.getBusinessName());
    }

    /**
     * Returns the view of the first attached ImageTab whose bannerDealId matches. With two -1
     * pages either may be returned, and the result is null until the fragment has a view.
     */
    private static View page(AppCompatActivity host, int dealId) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageTab && f.getView() != null && f.getArguments().getInt("bannerDealId") == dealId) {
                return f.getView();
            }
        }
        return null;
    }
}
