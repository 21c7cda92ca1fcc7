/*
 * Shows the user's redeem history as a vertical list. The fragment joins the shared bus in
 * onResume and leaves it in onPause, so it receives replies only while resumed. Each resume posts
 * a GetRedeemHistoryRequest when the network is available. The reply handler either fills the list
 * or shows the server message in a dialog that sends the dashboard back to fragment 0. The context
 * saved in onAttach is used for the layout manager, the network check and every dialog.
 */
package com.seltaria.app.locals;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seltaria.app.locals.Adapters.RedeemListAdapter;
import com.seltaria.app.locals.Adapters.WalletListAdapter;
import com.seltaria.app.locals.Events.ReedemHistory.GetRedeemHistoryRequest;
import com.seltaria.app.locals.Events.ReedemHistory.GetRedeemHistoryResponse;
import com.seltaria.app.locals.Models.Deals.Deal;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class FragmentReedemHistory extends Fragment implements WalletListAdapter.OnWalletItemClickListener {
    /**
     * Fetched lazily by getBus, which does not register this fragment; registration happens only
     * in onResume.
     */
    private Bus mBus;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    RedeemListAdapter adapter;
    /**
     * Holds the last reply that filled the list; it is written only on the success path.
     */
    GetRedeemHistoryResponse response;
    Context context;

    public Bus getBus() {

        if (mBus == null) {
            mBus = BusProvider.getInstance();
        }
        return mBus;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before the post lets a reply posted back on the bus reach the handlers
        // below.
        getBus().register(this);
        // When offline nothing is posted, the progress bar keeps its layout state and the list is
        // not refreshed.
        if (Utils.isNetworkAvailable(context)) {
            progressBar.setVisibility(View.VISIBLE);
            getBus().post(new GetRedeemHistoryRequest());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem_history, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        recyclerView = (RecyclerView)view.findViewById(R.id.redeem_history_list_recycler_view);
        progressBar =(ProgressBar)view.findViewById(R.id.redeem_history_ProgressBar);
        // Uses the context saved in onAttach, which the fragment lifecycle runs before
        // onCreateView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Subscribe
    public void onGetResponseError(ResponseError error) {
        // A failure hides both the spinner and the list, so an earlier list does not stay on
        // screen.
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // Assumes the host is an Activity; no dialog is shown while it is finishing.
        if (!((Activity) context).isFinishing()) {
            Utils.showErrorResponse(context, error.getErrorMessage());
        }
    }

    @Subscribe
    public void onGetReedemHistoryAPIResponse(GetRedeemHistoryResponse e) {
        if (e != null) {
            // Success needs status 1 and at least one deal: status 1 with an empty list takes the
            // else branch and shows the server message instead.
            if (e.getRedeemHistoryMain().getStatus() == 1 && e.getRedeemHistoryMain().getRedeemDeal().size() > 0) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                response = e;
                // A new adapter is built for every successful reply and replaces any earlier one.
                adapter = new RedeemListAdapter(context, e.getRedeemHistoryMain().getRedeemDeal());
                recyclerView.setAdapter(adapter);
            } else {
                progressBar.setVisibility(View.GONE);

                // The dialog is shown only when the server sent a message; with a null message the
                // spinner is simply hidden.
                if (e.getRedeemHistoryMain().getMessage() != null && !((Activity) context).isFinishing()) {
                    try {
                        if (!((Activity) context).isFinishing()) {
                        // The host is cast to ActivityDashboard, so OK both closes the dialog and
                        // switches the dashboard to fragment 0.
                        Utils.showMessageOKForCloseActivity(e.getRedeemHistoryMain().getMessage(), context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                ((ActivityDashboard) context).switchFragments(0);
                            }
                        }).show();
                        }
                    } catch (Exception er) {
                        // Ignored: no dialog is shown.
                    }
                }
            }

        }
    }

    @Override
    public void onItemClick(Deal deal, ImageView view) {

    }

    @Override
    public void onRemoveWalletDealClick(Deal deal, final int position) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so each resume registers once.
        getBus().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Utils.Logger(context, "onStop", "onStop");
    }
    /**
     * Checks progressBar for null, so it can run before the view exists, then shows the error
     * unless the activity is finishing.
     */
    public void onGetResponseErrorFromAPI(ResponseError error) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

        if (!((Activity) context).isFinishing())
            Utils.showErrorResponse(context, error.getErrorMessage());
    }
}
