/*
 * Shows a list of offers that are fetched over an Otto event bus. onCreate builds the views and,
 * when the network is up, shows the progress bar and posts a GetOfferRequest. The reply reaches
 * onGetOfferAPIResponse or onGetResponseError, and each of these switches visibility between the
 * progress bar, the list and the "no offer" text. Tapping an item opens ActivityDealDetail for a
 * result with a shared-element transition, and an OK result from it closes this list too. A
 * RefreshOfferDealList event posts the request again and reuses the same handlers.
 */
package com.seltaria.app.locals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seltaria.app.locals.Adapters.OfferListAdapter;
import com.seltaria.app.locals.Events.Offers.GetOfferRequest;
import com.seltaria.app.locals.Events.Offers.GetOfferResponse;
import com.seltaria.app.locals.Fonts.TextViewRobotoRegular;
import com.seltaria.app.locals.Models.Deals.Deal;
import com.seltaria.app.locals.OttoBus.RefreshOfferDealList;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

public class ActivityOfferList extends AppCompatActivity implements OfferListAdapter.OnOfferItemClickListener {

    /**
     * Request code that onActivityResult checks so that it only reacts to the result from
     * ActivityDealDetail.
     */
    int dealDetailRequestCode = 6570;

    Toolbar toolbar;
    ProgressBar progressBar;
    TextViewRobotoRegular noOfferAvailable;
    RecyclerView recyclerView;
    GetOfferResponse offerResponse;
    Context context;

    private Bus mBus;
    OfferListAdapter offerListAdapter;

    /**
     * Registration happens only on the first call, because the bus is cached after that. This
     * activity receives no bus events until something calls this method, and none after
     * onDestroy.
     */
    public Bus getBus() {
        if (mBus == null) {
            mBus = BusProvider.getInstance();
            mBus.register(this);
        }
        return mBus;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offer_list_fragment);
        // Holds this activity; the later casts of context to Activity depend on it.
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(R.string.activity_name_best_offer));
            setSupportActionBar(toolbar);
        }
        // init must run before the visibility calls below, because it assigns progressBar and
        // recyclerView.
        init();

        // With no network getBus is never called here, so the activity stays unregistered and gets
        // neither offers nor refresh events.
        if (Utils.isNetworkAvailableWithOutToast(context)) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            getBus().post(new GetOfferRequest());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBus is still null when getBus never ran, meaning the activity was never registered, so
        // there is nothing to unregister.
        if (mBus != null) {
            mBus.unregister(this);
        }
    }

    private void init() {
        progressBar = (ProgressBar) findViewById(R.id.offerProgressBar);
        recyclerView = (RecyclerView) findViewById(R.id.offer_list_recycler_view);
        noOfferAvailable = (TextViewRobotoRegular) findViewById(R.id.no_offer_available);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Subscribe
    public void onGetResponseError(final ResponseError event) {
        // An error hides both the spinner and the list but leaves the "no offer" text as it was.
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if (!((Activity) context).isFinishing())
            Utils.showErrorResponse(context, event.getErrorMessage());
    }

    @Subscribe
    public void onGetOfferAPIResponse(final GetOfferResponse response) {
        if (null != response) {
            // The list is shown only when the main deal object exists, its status is 1 and it
            // holds at least one deal. For example, status 1 with an empty deal list goes to the
            // else branch and shows the "no offer" text.
            if (response.getmDealMain() != null && response.getmDealMain().getStatus() == 1 && response.getmDealMain().getDeals().size() > 0) {
                noOfferAvailable.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                offerResponse = response;
                // A new adapter is built for each response, so a refresh replaces the whole list
                // instead of merging into it.
                offerListAdapter = new OfferListAdapter(context, offerResponse.getmDealMain(), this);
                recyclerView.setAdapter(offerListAdapter);
            } else {
                if (!((Activity) context).isFinishing())
                    try {
                        noOfferAvailable.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                noOfferAvailable.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }

        } else {
            // A null response ends in the same state as an empty one: no spinner, no list, and the
            // "no offer" text.
            if (!((Activity) context).isFinishing()) {
                noOfferAvailable.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(Deal deal, ImageView imageView) {
        if (deal != null) {
            Intent intent = new Intent(context, ActivityDealDetail.class);
            // The deal is wrapped with Parceler so it can travel in the intent, and a second extra
            // tags the screen that launched the detail view.
            intent.putExtra("intent_deal_detail", Parcels.wrap(deal));
            intent.putExtra("from_which", "offer_deal_list");
            // The tapped image is the shared element under the transition name "profile", which
            // the target view needs for the animation to pair up.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, "profile");
            // The options bundle is passed only on API 16 and later, where startActivityForResult
            // accepts one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                startActivityForResult(intent, dealDetailRequestCode, options.toBundle());
            else
                startActivityForResult(intent, dealDetailRequestCode);
        }
    }

    @Subscribe
    public void getDealListUpdateInBackground(final RefreshOfferDealList refreshDealList) {
        // The new response comes back through onGetOfferAPIResponse, which rebuilds the adapter.
        getBus().post(new GetOfferRequest());
    }

    public void onGetResponseErrorFromAPI(final ResponseError event) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (!((Activity) context).isFinishing())
            Utils.showErrorResponse(context, event.getErrorMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the detail screen returns RESULT_OK, this list finishes as well, so both screens
        // close.
        if (requestCode == dealDetailRequestCode && resultCode == RESULT_OK)
            finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // supportFinishAfterTransition lets the shared-element exit animation play, and the item
        // is still passed on to super.
        if (item.getItemId() == android.R.id.home)
            supportFinishAfterTransition();
        return super.onOptionsItemSelected(item);
    }
}
