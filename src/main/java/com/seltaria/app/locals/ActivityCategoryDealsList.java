/*
 * Lists the deals of one category, whose id and name arrive as intent extras, and fetches them
 * through an Otto event bus. onCreate posts a PostRequestForCategoryDealList when the network is
 * available, and the answers come back to the @Subscribe methods. A deal response either fills the
 * RecyclerView or closes the screen through a dialog, while error events hide the views and show a
 * message. Tapping a deal opens ActivityDealDetail for a result; a RESULT_OK from it is passed on
 * to the caller and this screen closes. A RefreshCatDealsList event posts the same request again.
 */
package com.seltaria.app.locals;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seltaria.app.locals.Adapters.DealListAdapter;
import com.seltaria.app.locals.Events.CategoryDealList.PostRequestForCategoryDealList;
import com.seltaria.app.locals.Events.CategoryDealList.PostResponseForDealList;
import com.seltaria.app.locals.Models.Deals.Deal;
import com.seltaria.app.locals.Models.Deals.Request.DealCatReqModel;
import com.seltaria.app.locals.Models.MobileTeerError;
import com.seltaria.app.locals.OttoBus.RefreshCatDealsList;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

public class ActivityCategoryDealsList extends AppCompatActivity implements DealListAdapter.OnDealItemClickListener{
    RecyclerView recyclerView;
    ProgressBar progressBar;
    DealListAdapter adapter;
    private String fromWhich;
    Toolbar toolbar;
    String catId;
    String catName;
    private Bus mBus;
    /**
     * Tags the ActivityDealDetail launch so that onActivityResult can recognise its reply.
     */
    int requestCode=6567;
    /**
     * The activity is registered with the bus on the first call only, so it receives no bus events
     * until something calls getBus.
     */
    public Bus getBus() {
        if (mBus == null) {
            mBus = BusProvider.getInstance();
            mBus.register(this);
        }
        return mBus;
    }

    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_list);
        // getExtras() must not be null here, because all three values are read from it without a
        // check.
        catId = getIntent().getExtras().getString("intent_cat_id");
        catName = getIntent().getExtras().getString("intent_cat_name");
        fromWhich=getIntent().getExtras().getString("from_which");
        init();
        setOnClickListener();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(catName);
        DealCatReqModel reqModel = new DealCatReqModel();
        reqModel.setCategoryId(catId);
        // With no network, no request is posted and getBus is never called, so none of the
        // subscriber methods can run.
        if(Utils.isNetworkAvailable(this)){
            if(!isFinishing()) {
                // The list is hidden behind the progress bar until a response or error event
                // arrives.
                progressBar.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                getBus().post(new PostRequestForCategoryDealList(reqModel));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check mirrors the lazy registration, so the activity only unregisters if getBus
        // registered it.
        if (mBus != null) {
            mBus.unregister(this);
        }
    }

    private void setOnClickListener() {
    }

    private void init() {
        progressBar = findViewById(R.id.dealProgressBar);
        recyclerView = findViewById(R.id.deal_list_recycler_view);
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){

            case android.R.id.home:

                finish();

                break;

            default:

                break;

        }

        return super.onOptionsItemSelected(item);

    }

    @Subscribe
    public void onGetDealListResponse(PostResponseForDealList eventResponse){
        // A null deals list, a status of 1 with an empty list, or a status of 0 all close the
        // screen through the dialog; status 1 with at least one deal shows the list. Any other
        // status with a non-null list changes nothing, so the progress bar stays visible.
        if (eventResponse.getDeal().getDeals()!=null) {
            if (eventResponse.getDeal().getStatus() == 1) {
                if (eventResponse.getDeal().getDeals().size() > 0) {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // A new layout manager and adapter are built on every response, so a refresh
                    // replaces the whole list.
                    layoutManager = new LinearLayoutManager(ActivityCategoryDealsList.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    adapter = new DealListAdapter(this,eventResponse.getDeal(),this);
                    recyclerView.setAdapter(adapter);
                }else {
                    if(!isFinishing()) {
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        finishActivityIfNoDeals();
                    }
                }
            }else if(eventResponse.getDeal().getStatus() == 0){
                if(!isFinishing()) {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    finishActivityIfNoDeals();
                }
            }
        }else {
            if(!isFinishing()) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                finishActivityIfNoDeals();
            }
        }
    }

    @Subscribe
    public void onGetResponseErrorFromAPI(ResponseError responseError){
        // The isFinishing guard keeps the views and the error dialog untouched once the activity
        // is closing.
        if(!isFinishing()){
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            Utils.showErrorResponse(this,responseError.getErrorMessage());
        }
    }

    @Subscribe
    public void getRetrofitError(MobileTeerError error){
        if(!isFinishing()){
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            Utils.showError(this,error.getMessage());
        }
    }


    @Override
    public void onItemClick(Deal deal, ImageView view) {
        if (deal != null) {
            // The deal is wrapped with Parceler for the intent, and "cat_deal_list" tells the
            // detail screen where it was opened from.
            Intent intent = new Intent(ActivityCategoryDealsList.this, ActivityDealDetail.class);
            intent.putExtra("intent_deal_detail", Parcels.wrap(deal));
            intent.putExtra("from_which","cat_deal_list");
            // The tapped image becomes the shared element of the transition, matched by the
            // transition name held in a string resource.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(ActivityCategoryDealsList.this, view, getResources().getString(R.string.animation_image_locator));
            // The options bundle is passed only on API 16 and later; older versions start the
            // detail screen without the transition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                startActivityForResult(intent,requestCode,options.toBundle());
            }else {
                startActivityForResult(intent,requestCode);
            }
        }

    }
    @Subscribe
    public void getDealListUpdateInBackground(RefreshCatDealsList eventResponse){
        Utils.Logger(this,"refresh_trends","refresh_trends");
        DealCatReqModel reqModel = new DealCatReqModel();
        reqModel.setCategoryId(catId);
        getBus().post(new PostRequestForCategoryDealList(reqModel));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the detail screen is handed on to this screen's caller before it
        // closes.
        if(requestCode == this.requestCode && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Shows a message dialog whose button cancels the dialog and then finishes the activity; the
     * guard stops the dialog from appearing on an activity that is already closing.
     */
    public void finishActivityIfNoDeals(){
        if(!isFinishing()) {
            Utils.showMessageOKForCloseActivity(getResources().getString(R.string.error_msg_deal_not_avaliable), this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    finish();
                }
            }).show();
        }
    }
}
