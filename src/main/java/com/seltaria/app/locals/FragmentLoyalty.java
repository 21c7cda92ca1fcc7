/*
 * Fetches loyalty cards over the Otto event bus and shows them in a vertical list, with a popup
 * menu that switches between two filters. onAttach keeps the context and activity, and
 * onCreateView builds the list and turns on the options menu. Each onResume with a network
 * connection shows the progress bar and posts a GetRequestForLoyalty. The response handler then
 * builds a new LoyaltyListAdapter and applies the current filter. The
 * loyalityCardFilterMenuStateAll flag is shared by the popup menu and the response handler, so a
 * reloaded list keeps the chosen filter. onPause leaves the bus, and tapping a card opens its
 * detail screen with a shared-element transition.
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seltaria.app.locals.Adapters.LoyaltyListAdapter;
import com.seltaria.app.locals.Events.LoyaltyEvent.GetRequestForLoyalty;
import com.seltaria.app.locals.Events.LoyaltyEvent.GetResponseForLoyalty;
import com.seltaria.app.locals.Models.Loyalty.Loyalty;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class FragmentLoyalty extends Fragment implements  LoyaltyListAdapter.OnLoyaltyItemClickListener {

    RecyclerView recyclerView;
    Context context;
    LoyaltyListAdapter adapter;
    GetResponseForLoyalty loyaltyResponse ;
    /**
     * Set by getBus and used to post the loyalty request.
     */
    private Bus mBus;
    ProgressBar progressBar ;
    private  AppCompatActivity mActivity;
    /**
     * The options menu saved in onCreateOptionsMenu. The popup listener looks up the filter title
     * item in it, so the options menu must be created before the popup is used.
     */
    private Menu menu;

    //For Setting value for menu
    private boolean loyalityCardFilterMenuStateAll = true;


    /*
    Use for making activity sync service with Event Bus i.e Otto
    */
    public Bus getBus(){
            // Registers this fragment with the shared bus on every call and returns it. onResume
            // calls it only when the network is available, and onPause unregisters after each
            // pause.
            mBus = BusProvider.getInstance();
            mBus.register(this);
        return mBus;
    }

    public FragmentLoyalty() {
        // Required empty public constructor
    }


    /*
   * Call API on every resume by posting request in event bus singleton
   */
    @Override
    public void onResume() {
        super.onResume();

        // The request is posted on every resume, so coming back from a detail screen reloads the
        // cards. The progress bar stays visible and the list hidden until the response or error
        // handler hides the bar.
        if (Utils.isNetworkAvailable(context)) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            getBus().post(new GetRequestForLoyalty());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_loyalty, container, false);

        //Assinged value to objects
        init(view);

        //Now set menu dynamically
        setHasOptionsMenu(true);

        return view;
    }

    /*
      Init method:
      Init views and recyclerview value
    */
    private void init(View view){

        progressBar = (ProgressBar) view.findViewById(R.id.loyaltyProgressBar);
        recyclerView = (RecyclerView) view.findViewById(R.id.loyalty_list_recycler_view);



        // context is set in onAttach, which runs before onCreateView, so it is not null here.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be an AppCompatActivity for this cast to succeed. onOptionsItemSelected
        // uses it to find the filter action view in the toolbar.
        mActivity = (AppCompatActivity)context;
    }

    @Subscribe
    public void onGetResponseError(ResponseError e){
        // Hides both views so neither the spinner nor a stale list stays on screen. The error
        // dialog is skipped while the activity is finishing, because a dialog on a finishing
        // activity may fail to show.
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if(!((Activity)context).isFinishing()){
            Utils.showErrorResponse(context,e.getErrorMessage());
        }
    }

    /*
    * Event fired from bus when response from Loyalty API :
    * If loyalty cards are returned show them, otherwise show the message and switch to the first tab
    * */
    @Subscribe
    public void onGetLoyalityAPIResponse(GetResponseForLoyalty e){

        // The list is shown only when the status is 1 and at least one card came back. Any other
        // response goes to the dialog branch below.
        if(e!=null && e.getLoyaltyMain().getLoyalty().size()>0 && e.getLoyaltyMain().getStatus()==1){

            if(e.getLoyaltyMain().getLoyalty().size()>0) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                this.loyaltyResponse = e;
                // Each response creates a new adapter that replaces the previous one. That is why
                // the saved filter choice is applied again right after.
                this.adapter = new LoyaltyListAdapter(context,e.getLoyaltyMain(),this);
                recyclerView.setAdapter(adapter);

                //Now check if we selected all card then need to call filter methods
                if(loyalityCardFilterMenuStateAll){
                    // The filter key is the localized text of the string resource, the same text
                    // the popup menu passes.
                    adapter.getFilter().filter(getResources().getString(R.string.all));
                }else{
                    adapter.getFilter().filter(getResources().getString(R.string.only_me));
                }


            }else{
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                if (!((Activity) context).isFinishing()) {
                    if(e.getLoyaltyMain().getMessage() != null && ! ((Activity) context).isFinishing() ){
                        Utils.showError(context,e.getLoyaltyMain().getMessage());
                    }

                }
            }
        }else{
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            if(!((Activity)context).isFinishing( )){
            // Clicking OK cancels the dialog and switches the dashboard to tab index 0. This
            // requires the host to be an ActivityDashboard.
            Utils.showMessageOKForCloseActivity(e.getLoyaltyMain().getMessage(), context, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    ((ActivityDashboard)context).switchFragments(0);
                }
            }).show();
        }
        }

    }

    /*
   * Call when recyclerview item get load:
   * And on item click, move to another activity , where animation can work
   * */
    @Override
    public void onItemClick(Loyalty loyalty, int position, ImageView sharedImageView) {
        if(loyalty!= null) {

            // The Loyalty object goes into the intent directly, and the detail screen reads it
            // under the key intent_loy_detail. The transition name comes from a string resource so
            // that both screens share the same name.
            Intent intent = new Intent(context, ActivityLoyalityStempDetail.class);
            intent.putExtra("intent_loy_detail", loyalty);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), sharedImageView, getResources().getString(R.string.animation_image_locator));
            // The startActivityForResult overload that takes an options Bundle needs API 16 (Jelly
            // Bean). Older devices start the detail screen without the animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                startActivityForResult(intent, 5001, options.toBundle());
            } else {
                startActivity(intent);
            }
        }
    }

    /*
       Unregister from Otto bus
    */
    @Override
    public void onPause() {
        super.onPause();
        try {
            // Otto throws when unregistering an object that is not registered. That happens here
            // if the network was unavailable on resume and getBus was never called, so the
            // exception is caught and printed.
            BusProvider.getInstance().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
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


    /*
    * Inflate the filter menu
    * */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is kept so the popup listener can later show and retitle the filter name item.
        inflater.inflate(R.menu.loyality_card_menu, menu);
        this.menu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Showing more menu
        if(item.getItemId() == R.id.menuActionFilter){
            // Anchors the popup to the toolbar's filter action view, found through the host
            // activity.
            showMorePopUp(context,mActivity.findViewById(R.id.menuActionFilter));
        }
        // Returning false leaves the item unconsumed, so the activity and other fragments may
        // still handle it.
        return false;
    }

    /**
     * Show more popup menu items.
     */
    private void showMorePopUp(Context context, View view) {

        PopupMenu popup = new PopupMenu(context, view);
        popup.inflate(R.menu.loyality_card_filter_menu);

        //Display popup here
        popup.show();

        //Checked/default either All or OnlyMe
        MenuItem filterAllItem= popup.getMenu().findItem(R.id.menuActionFilterAll);
        MenuItem filterOnlyMeItem= popup.getMenu().findItem( R.id.menuActionFilterOnlyMe);

        // The popup is inflated fresh each time, so its check mark is restored from the stored
        // flag.
        if(loyalityCardFilterMenuStateAll){
            filterAllItem.setChecked(true);
        }else {
            filterOnlyMeItem.setChecked(true);
        }
        //Apply the selected filter
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item){
                MenuItem item_filter_name = menu.findItem(R.id.menuActionFilterName);
                // This only checks the item in the short-lived popup. The lasting choice is kept
                // in loyalityCardFilterMenuStateAll.
                item.setChecked(true); // select the new one
                switch (item.getItemId()) {
                    case R.id.menuActionFilterAll:


                        item_filter_name.setVisible(true);
                        loyalityCardFilterMenuStateAll = true ;

                        //And show All as filter title
                        item_filter_name.setTitle(getResources().getString(R.string.all));
                        // adapter stays null until the first successful response arrives, which
                        // then applies the chosen filter.
                        if (adapter != null)
                            adapter.getFilter().filter(getResources().getString(R.string.all));

                        break;
                    case R.id.menuActionFilterOnlyMe:

                        item_filter_name.setVisible(true);
                        loyalityCardFilterMenuStateAll = false ;
                        //And show Only me as filter title
                        item_filter_name.setTitle(getResources().getString(R.string.only_me));

                        if (adapter != null)
                            adapter.getFilter().filter(getResources().getString(R.string.only_me));
                        break;
                }
                // Returns false, so the click is not reported as handled.
                return false;
            }
        });
    }

}
