/*
 * Loads deals over the Otto event bus and shows them either in a vertical list or as a no-offer
 * text. onCreateView builds the views, registers with the bus and, when online, posts a
 * GetOfferRequest. The response handler then installs an OfferListAdapter or shows the text.
 * RefreshOfferDealList events post the request again. The bus registration lasts from onCreateView
 * to onDestroyView, so events still arrive while the fragment is paused. Tapping a deal opens its
 * detail screen for a result, and a RESULT_OK result finishes the host activity.
 */
package com.seltaria.app.locals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class FragmentOfferList extends Fragment implements OfferListAdapter.OnOfferItemClickListener{
    RecyclerView recyclerView;
    Context context;
    OfferListAdapter adapter;
    GetOfferResponse offerResponse ;
    private Bus mBus;
    TextViewRobotoRegular noOfferText;
    /**
     * Identifies the deal detail result in onActivityResult. That method's parameter has the same
     * name, so it compares against this.requestCode.
     */
    int requestCode =6570;

    ProgressBar progressBar ;

    /**
     * Registers with Otto on the first call, which onCreateView makes whether or not it posts;
     * onDestroyView leaves the bus.
     */
    public Bus getBus(){
        if(mBus == null)
        {
            mBus = BusProvider.getInstance();
            mBus.register(this);
        }
        return mBus;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.offer_list_fragment, container, false);
        init(view);
        // Registers before the network check, so refresh events and later responses are received
        // even when no request is posted now.
        getBus();

        // When offline the spinner and list keep their layout defaults and no request is sent.
        if (Utils.isNetworkAvailableWithOutToast(context)) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            getBus().post(new GetOfferRequest());
        }
        return view;
    }
    private void init(View view){
         progressBar = (ProgressBar) view.findViewById(R.id.offerProgressBar);
         recyclerView = (RecyclerView) view.findViewById(R.id.offer_list_recycler_view);
        noOfferText = (TextViewRobotoRegular) view.findViewById(R.id.no_offer_available);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
       }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ties the bus lifetime to the view, because every handler touches views inflated in
        // onCreateView. Clearing mBus lets the next onCreateView register again.
        if (mBus != null) {
            mBus.unregister(this);
            mBus = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Subscribe
    public void onGetResponseError(ResponseError e){
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if(!((Activity)context).isFinishing()){
            Utils.showErrorResponse(context,e.getErrorMessage());
        }
    }

    /*
   * Event fired from bus when response from Offer API :
   * If deals are returned show them, otherwise show the no offer text
   * */
    @Subscribe
    public void onGetOfferAPIResponse(GetOfferResponse e){
        if(e!=null){
                // The list is shown only for a non-null deal main object with status 1 and at
                // least one deal. Otherwise the no-offer text is shown.
                if(e.getmDealMain()!= null && e.getmDealMain().getStatus()==1 && e.getmDealMain().getDeals().size()>0) {
                    noOfferText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    this.offerResponse = e;
                    // Each response builds a new adapter that replaces the previous one in the
                    // list.
                    adapter = new OfferListAdapter(context, offerResponse.getmDealMain(), this);
                    recyclerView.setAdapter(adapter);

                }else {
                    if(!((Activity) context).isFinishing()) {
                        try {
                            noOfferText.setVisibility(View.VISIBLE);
                        } catch (Exception e1) {
                            // Ignored: the visibility is set again just below.
                        }
                    }
                    noOfferText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
        }
        else {
            // A null event is handled like an empty result: the text is shown, and both the
            // spinner and the list are hidden.
            if(!((Activity)context).isFinishing()) {
            noOfferText.setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
        }




    }
    /*
  * Call when recyclerview item get load:
  * And on item click, move to another activity , where animation can work
  * */
    @Override
    public void onItemClick(Deal deal, ImageView sharedImageView) {
        if(deal!= null) {

            Intent intent = new Intent(context, ActivityDealDetail.class);
            intent.putExtra("intent_deal_detail", Parcels.wrap(deal));
            intent.putExtra("from_which", "offer_deal_list");
            // The shared element uses the transition name "profile", so the detail layout's image
            // needs the same name for the animation.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)context, sharedImageView, "profile");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // The startActivityForResult overload that takes an options Bundle needs API 16.
                // The fallback keeps the same request code, so onActivityResult still matches it.
                startActivityForResult(intent, requestCode, options.toBundle());
            } else {
                startActivityForResult(intent, requestCode);
            }

        }
    }

    @Subscribe
    public void getDealListUpdateInBackground(RefreshOfferDealList request){
        // This handler runs only while the fragment is registered, so getBus returns the existing
        // bus without registering again.
        getBus().post(new GetOfferRequest());

    }

    /*
    * Event fired from bus when error get from API :
    * */
    public void onGetResponseErrorFromAPI(ResponseError e){
        if(progressBar!=null) {
            progressBar.setVisibility(View.GONE);
        }
        if(!((Activity)context).isFinishing()){
            Utils.showErrorResponse(context,e.getErrorMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK from the deal detail screen finishes the host activity as well, not
                // just this list.
                getActivity().finish();
            }
        }
    }
}
