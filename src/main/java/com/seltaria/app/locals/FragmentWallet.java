/*
 * Shows the user's saved wallet deals in a vertical RecyclerView and lets them open or remove one.
 * The fragment registers on the Otto bus in onResume and asks for the deals each time it resumes,
 * then unregisters in onPause, so replies are only handled while it is in the foreground. A
 * non-empty WalletdealResponse builds a fresh adapter with this fragment as click listener. An
 * empty one shows the server message, and closing that message switches the dashboard to its first
 * fragment. Tapping a deal opens its detail screen for a result, and RESULT_OK from it finishes
 * the host activity.
 */
package com.seltaria.app.locals;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seltaria.app.locals.Adapters.WalletListAdapter;
import com.seltaria.app.locals.Events.Wallet.GetWalletDealsRequest;
import com.seltaria.app.locals.Events.Wallet.RemoveWalletDealsRequest;
import com.seltaria.app.locals.Events.Wallet.WalletdealResponse;
import com.seltaria.app.locals.Models.Deals.Deal;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

public class FragmentWallet extends Fragment implements WalletListAdapter.OnWalletItemClickListener {

    RecyclerView recyclerView;
    Context context;

    WalletListAdapter adapter;


    /**
     * Keeps the latest response that was given to an adapter; it is replaced on every non-empty
     * reply, and on an empty reply only when an adapter already exists.
     */
    WalletdealResponse dealsResponse;

    private Bus mBus;

    public Bus getBus() {
        if (mBus == null) {
            mBus = BusProvider.getInstance();
        }
        return mBus;
    }

    /**
     * The same code is used when starting the detail screen and when matching its result in
     * onActivityResult.
     */
    int dealDetailRequestCode = 6523;
    ProgressBar progressBar;

    @Override
    public void onResume() {
        super.onResume();
        // Because registration and the fetch both happen on every resume, coming back from the
        // detail screen reloads the list.
        getBus().register(this);
        if (Utils.isNetworkAvailable(context)) {
            // onResume runs after onCreateView, so progressBar is already set by init.
            progressBar.setVisibility(View.VISIBLE);
            getBus().post(new GetWalletDealsRequest());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.wallet_list_recycler_view);
        progressBar = (ProgressBar) view.findViewById(R.id.walletProgressBar);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Subscribe
    public void onGetResponseError(ResponseError responseError) {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if (!((Activity) context).isFinishing())
            Utils.showErrorResponse(context, responseError.getErrorMessage());
    }

    @Subscribe
    public void onGetWalletAPIResponse(WalletdealResponse dealsResponse) {
        if (!((Activity) context).isFinishing())
            progressBar.setVisibility(View.GONE);
        if (dealsResponse != null) {
            // A status of 1 with at least one deal shows the list; any other status only hides the
            // spinner.
            if (dealsResponse.getDealsMain().getStatus() == 1 && dealsResponse.getDealsMain().getDeals().size() > 0) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                this.dealsResponse = dealsResponse;
                adapter = new WalletListAdapter(context, this.dealsResponse.getDealsMain(), this);
                recyclerView.setAdapter(adapter);
            } else if (dealsResponse.getDealsMain().getStatus() == 1 && dealsResponse.getDealsMain().getDeals().size() == 0) {
                // An empty reply replaces the adapter only if one was already showing, which
                // clears deals left on screen, for example after the last one is removed. An empty
                // first load leaves the list with no adapter.
                if (adapter != null) {
                    this.dealsResponse = dealsResponse;
                    adapter = new WalletListAdapter(context, this.dealsResponse.getDealsMain(), this);
                    recyclerView.setAdapter(adapter);
                }
                progressBar.setVisibility(View.GONE);
                if (dealsResponse.getDealsMain().getMessage() != null) {
                    if (!((Activity) context).isFinishing())
                        Utils.showMessageOKForCloseActivity(dealsResponse.getDealsMain().getMessage(), context, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                ((ActivityDashboard) context).switchFragments(0);
                            }
                        }).show();

                }
            }

        }
    }

    @Override
    public void onItemClick(Deal deal, ImageView view) {
        if (deal != null) {
            Intent intent_deal_detail = new Intent(context, ActivityDealDetail.class);
            intent_deal_detail.putExtra("intent_deal_detail", Parcels.wrap(deal));
            intent_deal_detail.putExtra("from_which", "wallet_deal_list");
            // The tapped image is the shared element, matched to the detail screen by the
            // animation_image_locator string.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, context.getResources().getString(R.string.animation_image_locator));
            // The transition bundle is passed only on API 16 and up; older devices start the same
            // request without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                startActivityForResult(intent_deal_detail, dealDetailRequestCode, options.toBundle());
            else
                startActivityForResult(intent_deal_detail, dealDetailRequestCode);
        }
    }

    @Override
    public void onRemoveWalletDealClick(Deal deal, int position) {
        progressBar.setVisibility(View.VISIBLE);
        // Removal shows the spinner and posts the request without the network check that onResume
        // makes.
        getBus().post(new RemoveWalletDealsRequest(deal.getUserDealId()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == dealDetailRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The detail screen returning RESULT_OK finishes the whole host activity, not just
                // this fragment.
                getActivity().finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getBus().unregister(this);
    }

    public void onGetResponseErrorFromAPI(ResponseError responseError) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (!((Activity) context).isFinishing())
            Utils.showErrorResponse(context, responseError.getErrorMessage());
    }


    @Override
    public void onStop() {
        super.onStop();
        Utils.Logger(context, "onStop", "onStop");
    }
}
