package com.seltaria.app.locals;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seltaria.app.locals.Adapters.LoyalityStampsListAdapter;
import com.seltaria.app.locals.Events.SaveStamps.SaveStampsRequestCall;
import com.seltaria.app.locals.Events.SaveStamps.SaveStampsRequestModel;
import com.seltaria.app.locals.Events.SaveStamps.SaveStampsResponseCall;
import com.seltaria.app.locals.Fonts.ButtonRobotoRegular;
import com.seltaria.app.locals.Fonts.TextViewRobotoBold;
import com.seltaria.app.locals.Fonts.TextViewRobotoRegular;
import com.seltaria.app.locals.Models.Loyalty.Loyalty;
import com.seltaria.app.locals.Models.MobileTeerError;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

/**
 * One loyalty card, opened from FragmentLoyalty with "intent_loy_detail" (the Parcelable
 * Loyalty). Shows its stamps and adds one stamp per tap. FragmentLoyalty reloads the cards when it
 * resumes.
 */
public class ActivityLoyalityStempDetail extends AppCompatActivity {
    Toolbar toolbar;
    ImageView loyaltyImage;
    TextViewRobotoBold businessNameText;
    TextViewRobotoRegular stampsCountText;
    TextViewRobotoRegular rewardText;
    RecyclerView stampsRecyclerView;
    ButtonRobotoRegular addStampButton;
    ProgressBar progressBar;

    Loyalty loyalty;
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
        setContentView(R.layout.activity_loyality_stemp_detail);
        loyalty = getIntent().getParcelableExtra("intent_loy_detail");
        init();
        setLoyaltyValues();
    }

    private void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        loyaltyImage = (ImageView) findViewById(R.id.loyalty_detail_image);
        businessNameText = (TextViewRobotoBold) findViewById(R.id.loyalty_detail_business_name);
        stampsCountText = (TextViewRobotoRegular) findViewById(R.id.loyalty_detail_stamps_count);
        rewardText = (TextViewRobotoRegular) findViewById(R.id.loyalty_detail_reward);
        stampsRecyclerView = (RecyclerView) findViewById(R.id.loyalty_stamps_recycler_view);
        addStampButton = (ButtonRobotoRegular) findViewById(R.id.btn_add_stamp);
        progressBar = (ProgressBar) findViewById(R.id.loyaltyDetailProgressBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (toolbar != null) {
            toolbar.setTitle(loyalty.getBusinessName());
            setSupportActionBar(toolbar);
        }
        stampsRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        addStampButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addStamp();
            }
        });
    }

    private void setLoyaltyValues() {
        businessNameText.setText(loyalty.getBusinessName());
        if (loyalty.getRewardDeal() != null) {
            rewardText.setText(loyalty.getRewardDeal().getDealTitle());
        }
        if (loyalty.getBusiness200() != null && !loyalty.getBusiness200().equalsIgnoreCase("")) {
            Glide.with(this).load(loyalty.getBusiness200())
                    .apply(new RequestOptions()
                            .placeholder(Utils.setDrawable(this, R.drawable.banner_very_small))
                            .error(Utils.setDrawable(this, R.drawable.banner_list_small)))
                    .into(loyaltyImage);
        } else {
            loyaltyImage.setImageDrawable(Utils.setDrawable(this, R.drawable.banner_list_small));
        }
        showStamps();
    }

    /**
     * Count as in the card list ("3/10") and a fresh adapter, which fills the earned stamps one by
     * one. A full card takes no more stamps.
     */
    private void showStamps() {
        stampsCountText.setText(loyalty.getStampsEarned() + "/" + loyalty.getBusinessTotalStamps());
        stampsRecyclerView.setAdapter(new LoyalityStampsListAdapter(this, loyalty.getStampsEarned(), loyalty.getBusinessTotalStamps(), loyalty.getStampImage()));
        addStampButton.setEnabled(loyalty.getStampsEarned() < loyalty.getBusinessTotalStamps());
    }

    private void addStamp() {
        // "stamps" is the number of stamps added.
        SaveStampsRequestModel model = new SaveStampsRequestModel();
        model.setLoyaltyCardId(loyalty.getLoyaltyCardId());
        model.setStamps(1);
        if (Utils.isNetworkAvailable(this) && !isFinishing()) {
            progressBar.setVisibility(View.VISIBLE);
            addStampButton.setEnabled(false);
            getBus().post(new SaveStampsRequestCall(model));
        }
    }

    @Subscribe
    public void onSaveStampsResponse(SaveStampsResponseCall response) {
        progressBar.setVisibility(View.GONE);
        if (response.getUpdateStampsCallResponse().getStatus() == 1) {
            loyalty.setStampsEarned(loyalty.getStampsEarned() + 1);
            showStamps();
            if (response.getUpdateStampsCallResponse().getMessage() == null || isFinishing())
                return;
            // The last stamp earns the card's reward deal, which the server's message names.
            if (loyalty.getStampsEarned() >= loyalty.getBusinessTotalStamps()) {
                Utils.showMessageOKForCloseActivity(response.getUpdateStampsCallResponse().getMessage(), this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
            } else {
                Utils.showToast(this, response.getUpdateStampsCallResponse().getMessage());
            }
        } else {
            addStampButton.setEnabled(true);
            if (response.getUpdateStampsCallResponse().getMessage() != null && !isFinishing())
                Utils.showError(this, response.getUpdateStampsCallResponse().getMessage());
        }
    }

    @Subscribe
    public void onGetResponseErrorFromAPI(ResponseError responseError) {
        progressBar.setVisibility(View.GONE);
        addStampButton.setEnabled(loyalty.getStampsEarned() < loyalty.getBusinessTotalStamps());
        if (!isFinishing()) {
            Utils.showErrorResponse(this, responseError.getErrorMessage());
        }
    }

    @Subscribe
    public void getRetrofitError(MobileTeerError error) {
        progressBar.setVisibility(View.GONE);
        addStampButton.setEnabled(loyalty.getStampsEarned() < loyalty.getBusinessTotalStamps());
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
