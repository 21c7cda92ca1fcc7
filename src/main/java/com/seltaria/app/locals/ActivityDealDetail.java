package com.seltaria.app.locals;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seltaria.app.locals.Adapters.DealOprationalHoursGridAdapter;
import com.seltaria.app.locals.Events.RedeemDeal.PostRedeemDealRequestCall;
import com.seltaria.app.locals.Events.RedeemDeal.PostRedeemDealResponseCall;
import com.seltaria.app.locals.Events.SaveDeal.PostSaveDealRequest;
import com.seltaria.app.locals.Events.SaveDeal.SaveDealResponse;
import com.seltaria.app.locals.Fonts.ButtonRobotoRegular;
import com.seltaria.app.locals.Fonts.TextViewRobotoBold;
import com.seltaria.app.locals.Fonts.TextViewRobotoRegular;
import com.seltaria.app.locals.Models.Deals.Deal;
import com.seltaria.app.locals.Models.Deals.Save.Request.SaveDealRequestModel;
import com.seltaria.app.locals.Models.MobileTeerError;
import com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel;
import com.seltaria.app.locals.OttoBus.RefreshCatDealsList;
import com.seltaria.app.locals.OttoBus.RefreshOfferDealList;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

/**
 * One deal: its details, opening hours, save to wallet and redeem. Opened from the deal lists
 * with "intent_deal_detail" (the parcelled Deal) and "from_which" (cat_deal_list, offer_deal_list
 * or wallet_deal_list).
 */
public class ActivityDealDetail extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    ImageView dealImage;
    TextViewRobotoBold titleText;
    TextViewRobotoRegular businessText;
    TextViewRobotoRegular descriptionText;
    LinearLayout expiryLayout;
    TextViewRobotoRegular expiryText;
    TextViewRobotoBold termsTitleText;
    TextViewRobotoRegular termsText;
    GridView operationalHoursGrid;
    ButtonRobotoRegular saveButton;
    ButtonRobotoRegular redeemButton;
    ProgressBar progressBar;

    Deal deal;
    String fromWhich;
    private Bus mBus;

    public Bus getBus() {
        if (mBus == null) {
            mBus = BusProvider.getInstance();
        }
        return mBus;
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_detail);
        deal = Parcels.unwrap(getIntent().getParcelableExtra("intent_deal_detail"));
        fromWhich = getIntent().getStringExtra("from_which");
        init();
        setDealValues();
    }

    private void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        dealImage = (ImageView) findViewById(R.id.deal_detail_image);
        titleText = (TextViewRobotoBold) findViewById(R.id.deal_detail_title);
        businessText = (TextViewRobotoRegular) findViewById(R.id.deal_detail_business);
        descriptionText = (TextViewRobotoRegular) findViewById(R.id.deal_detail_description);
        expiryLayout = (LinearLayout) findViewById(R.id.deal_detail_expiry_layout);
        expiryText = (TextViewRobotoRegular) findViewById(R.id.deal_detail_expiry);
        termsTitleText = (TextViewRobotoBold) findViewById(R.id.deal_detail_terms_title);
        termsText = (TextViewRobotoRegular) findViewById(R.id.deal_detail_terms);
        operationalHoursGrid = (GridView) findViewById(R.id.deal_detail_hours_grid);
        saveButton = (ButtonRobotoRegular) findViewById(R.id.btn_deal_save);
        redeemButton = (ButtonRobotoRegular) findViewById(R.id.btn_deal_redeem);
        progressBar = (ProgressBar) findViewById(R.id.dealDetailProgressBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(R.string.title_deal_detail));
            setSupportActionBar(toolbar);
        }
        saveButton.setOnClickListener(this);
        redeemButton.setOnClickListener(this);
    }

    private void setDealValues() {
        titleText.setText(deal.getDealTitle());
        businessText.setText(deal.getBusinessName());
        descriptionText.setText(deal.getDealDescription());
        // As in the wallet list, the expiry date shows only when its flag is 1.
        if (deal.getShowDealExpiryDate() == 1) {
            expiryText.setText(deal.getDealExpiryDate());
        } else {
            expiryLayout.setVisibility(View.GONE);
        }
        termsTitleText.setText(deal.getBusinessTandCTitle());
        termsText.setText(deal.getBusinessTandC());
        if (deal.getDealImageDetail() != null && !deal.getDealImageDetail().equalsIgnoreCase("")) {
            Glide.with(this).load(deal.getDealImageDetail())
                    .apply(new RequestOptions()
                            .placeholder(Utils.setDrawable(this, R.drawable.banner_list_small))
                            .error(Utils.setDrawable(this, R.drawable.banner_list_small)))
                    .into(dealImage);
        } else {
            dealImage.setImageDrawable(Utils.setDrawable(this, R.drawable.banner_list_small));
        }
        // A Deal read back from a parcel that held no hours has a null list.
        if (deal.getOperationHours() != null) {
            operationalHoursGrid.setAdapter(new DealOprationalHoursGridAdapter(this, deal));
        }
        // A deal opened from the wallet is already saved there.
        if ("wallet_deal_list".equals(fromWhich)) {
            saveButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Saving and redeeming need a logged-in user; a guest is sent to log in, as the drawer does.
        if (Utils.getFromPreferences(this, "user_id", 1) <= 0) {
            Utils.showToast(this, getResources().getString(R.string.txt_please_login));
            startActivity(new Intent(this, ActivityLogIn.class));
            return;
        }
        switch (view.getId()) {
            case R.id.btn_deal_save:
                SaveDealRequestModel saveModel = new SaveDealRequestModel();
                saveModel.setDealId(deal.getDealId());
                saveModel.setLocationId(deal.getLocation() != null ? deal.getLocation().getId() : "");
                if (Utils.isNetworkAvailable(this) && !isFinishing()) {
                    progressBar.setVisibility(View.VISIBLE);
                    getBus().post(new PostSaveDealRequest(saveModel));
                }
                break;
            case R.id.btn_deal_redeem:
                RedeemDealRequestModel redeemModel = new RedeemDealRequestModel();
                redeemModel.setDealId(deal.getDealId());
                redeemModel.setDealType(deal.getDealType());
                redeemModel.setUserDealId(deal.getUserDealId());
                if (Utils.isNetworkAvailable(this) && !isFinishing()) {
                    progressBar.setVisibility(View.VISIBLE);
                    getBus().post(new PostRedeemDealRequestCall(redeemModel));
                }
                break;
        }
    }

    /**
     * A saved deal opens the wallet in a fresh dashboard. RESULT_OK tells the lists below, which
     * finish on it, that the old screens are no longer needed.
     */
    @Subscribe
    public void onSaveDealResponse(SaveDealResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response.getSaveDealResponseModel().getStatus() == 1) {
            if (response.getSaveDealResponseModel().getMessage() != null)
                Utils.showToast(this, response.getSaveDealResponseModel().getMessage());
            Intent intent = new Intent(this, ActivityDashboard.class);
            intent.putExtra("intent_deal_detail", "4444444");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        } else if (response.getSaveDealResponseModel().getMessage() != null && !isFinishing()) {
            Utils.showError(this, response.getSaveDealResponseModel().getMessage());
        }
    }

    /**
     * The server's message is shown either way; after a redeem, the list that opened this screen
     * is told to reload, and OK closes the screen.
     */
    @Subscribe
    public void onRedeemDealResponse(PostRedeemDealResponseCall response) {
        progressBar.setVisibility(View.GONE);
        if (isFinishing() || response.getRedeemDealMainResponse().getMessage() == null)
            return;
        if (response.getRedeemDealMainResponse().getStatus() == 1) {
            if ("cat_deal_list".equals(fromWhich))
                getBus().post(new RefreshCatDealsList());
            else if ("offer_deal_list".equals(fromWhich))
                getBus().post(new RefreshOfferDealList());
            redeemButton.setEnabled(false);
            Utils.showMessageOKForCloseActivity(response.getRedeemDealMainResponse().getMessage(), this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    finish();
                }
            }).show();
        } else {
            Utils.showError(this, response.getRedeemDealMainResponse().getMessage());
        }
    }

    @Subscribe
    public void onGetResponseErrorFromAPI(ResponseError responseError) {
        progressBar.setVisibility(View.GONE);
        if (!isFinishing()) {
            Utils.showErrorResponse(this, responseError.getErrorMessage());
        }
    }

    @Subscribe
    public void getRetrofitError(MobileTeerError error) {
        progressBar.setVisibility(View.GONE);
        if (!isFinishing()) {
            Utils.showError(this, error.getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            supportFinishAfterTransition();
        return super.onOptionsItemSelected(item);
    }
}
