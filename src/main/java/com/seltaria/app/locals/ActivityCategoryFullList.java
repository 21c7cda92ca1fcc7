/*
 * Shows categories in a grid and sends a tap to the deals list, the login screen or a passcode
 * dialog. When the network is up, onCreate posts a category request on the shared Otto bus, and
 * getBus registers this activity on that first use. The bus then delivers either a category
 * response or a ResponseError. A response is stored in catResponse and feeds both the grid adapter
 * and the tap handling; an error hides the list. A deals list opened from here can close this
 * screen by returning RESULT_OK.
 */
package com.seltaria.app.locals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.seltaria.app.locals.Adapters.GridViewAdapter;
import com.seltaria.app.locals.Events.GetCatagory.GetCatagoryRequest;
import com.seltaria.app.locals.Events.GetCatagory.GetcatagoryResponse;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class ActivityCategoryFullList extends AppCompatActivity {
    Toolbar toolbar;
    GridViewAdapter gridViewAdapter;
    /**
     * Holds the last category response. It is null until the first reply arrives, and while it is
     * null, taps on the grid are ignored.
     */
    GetcatagoryResponse catResponse;
    private Context mContext;
    ProgressBar progressBar;
    GridView gridView;
    private Bus mBus;


    /**
     * Registers this activity on the shared bus the first time it is called. The subscribers below
     * receive nothing until this has run once, and nothing after onDestroy.
     */
    public Bus getBus() {
        if (mBus == null) {
            mBus = BusProvider.getInstance();
            mBus.register(this);

        }
        return mBus;
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBus stays null when no request was ever posted, for example with no network, so in that
        // case there is nothing to unregister.
        if (mBus != null) {
            mBus.unregister(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cat_list_after_home_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(R.string.all_categories));
            setSupportActionBar(toolbar);
        }
        mContext = this;
        progressBar = (ProgressBar) findViewById(R.id.catProgressBarHome);
        gridView = (GridView) findViewById(R.id.gridViewHomePage);
        // With no network, no request is posted and the bus is never registered here. catResponse
        // then stays null, the grid stays empty, and taps do nothing.
        if (Utils.isNetworkAvailable(mContext)) {
            // The spinner takes the grid's place until one of the bus handlers below swaps them
            // back.
            progressBar.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            // getBus registers this activity before the post, so the reply handlers are already
            // subscribed when a reply comes.
            getBus().post(new GetCatagoryRequest());
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Worked example for the switch below. isLocked 1 with a stored user_id of 0 gives
                // 1 and opens login. isLocked 1 with user_id 42 gives 2. isLocked 0 gives 0
                // whatever the user_id.
                if (catResponse != null) {
                    if (catResponse.getmCatagoryMain() != null) {
                        // 0: open category, 1: locked and not logged in, 2: locked and logged in (ask passcode)
                        switch ((catResponse.getmCatagoryMain().getCategories().get(position).getIsLocked() == 1) && (Utils.getFromPreferences(ActivityCategoryFullList.this, "user_id", 1) <= 0) ? 1
                                : ((catResponse.getmCatagoryMain().getCategories().get(position).getIsLocked() == 1) ? 2 : 0)) {
                            case 0:
                                if (catResponse.getmCatagoryMain().getCategories() != null && catResponse.getmCatagoryMain().getCategories().size() > 0) {
                                    Intent intent = new Intent(mContext, ActivityCategoryDealsList.class);
                                    intent.putExtra("intent_cat_name", catResponse.getmCatagoryMain().getCategories().get(position).getCategoryName());
                                    intent.putExtra("intent_cat_id", catResponse.getmCatagoryMain().getCategories().get(position).getCategoryId());

                                    intent.putExtra("from_which", "FragmentCategoryList");
                                    // The request code ties the child's result back to
                                    // onActivityResult, which closes this screen on RESULT_OK.
                                    startActivityForResult(intent, categoryRequestCode);


                                }
                                break;

                            case 1:
                                Intent intent = new Intent(ActivityCategoryFullList.this, ActivityLogIn.class);
                                startActivity(intent);
                                break;
                            case 2:
                                // The dialog receives the tapped category and the same bus this
                                // activity is registered on.
                                Utils.showPasscodeAlertDialog(ActivityCategoryFullList.this, catResponse.getmCatagoryMain().getCategories().get(position),
                                        getBus()
                                );
                                break;
                        }

                    }

                }

            }
        });
    }
    @Subscribe
    public void onGetCatResponse(GetcatagoryResponse catResponse) {
        // Undoes the loading state set in onCreate by hiding the spinner and showing the grid.
        progressBar.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
        this.catResponse = catResponse;

            // A new adapter is built for each response, so a later reply replaces the grid's
            // contents rather than adding to them.
            gridViewAdapter = new GridViewAdapter(mContext, catResponse.getmCatagoryMain(), false);
            gridView.setAdapter(gridViewAdapter);


    }

    @Subscribe
    public void onGetResponseError(ResponseError responseError) {

        // Both views are hidden, so after an error the screen shows neither the list nor the
        // spinner.
        progressBar.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
        // The message is skipped for an activity that is already finishing.
        if (!((Activity) mContext).isFinishing()) {

            Utils.showErrorResponse(mContext, responseError.getErrorMessage());
        }
    }
    public void onGetResponseErrorFromAPI(ResponseError responseError) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }


        if (!((Activity) mContext).isFinishing()) {

            Utils.showErrorResponse(mContext, responseError.getErrorMessage());
        }
    }

    /**
     * onActivityResult matches this request code; results with other request codes are ignored.
     */
    int categoryRequestCode = 5346;
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == categoryRequestCode) {

            // Any other result code, such as the user backing out, leaves this list open.
            if (resultCode == RESULT_OK) {
                finish();
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Up navigation finishes with any shared-element transition rather than a plain
                // finish. The method still falls through and returns the superclass result.
                supportFinishAfterTransition();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


 }
