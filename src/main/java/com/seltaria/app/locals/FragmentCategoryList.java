/*
 * Shows the list of deal categories and opens the deals screen for a tapped one. onCreateView
 * posts a GetCatagoryRequest on the shared Otto bus when the network is up. Because getBus
 * registers the fragment lazily, the subscriber methods only receive GetcatagoryResponse or
 * ResponseError after that first post. The stored response backs both the adapter and the click
 * handler. A RESULT_OK from the deals screen finishes the host activity.
 */
package com.seltaria.app.locals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.seltaria.app.locals.Adapters.CatagoryListAdapter;
import com.seltaria.app.locals.Events.GetCatagory.GetCatagoryRequest;
import com.seltaria.app.locals.Events.GetCatagory.GetcatagoryResponse;
import com.seltaria.app.locals.Models.Catagory.Category;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class FragmentCategoryList extends Fragment {
    private Context mContext;
    /**
     * onActivityResult matches this request code, so both the launch and the check must use this
     * field.
     */
    int dealsRequestCode = 5346;
    CatagoryListAdapter categoryAdapter;
    private Bus mBus;
    ProgressBar progressBar;
    ListView categoryListView;
   GetcatagoryResponse categoryResponse;

    /**
     * Registers on first use. onDestroyView undoes the registration and nulls the field, so the
     * next call registers again.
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

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.cat_list_fragment, container, false);
        getArguments().getString("tab1_data");
        progressBar = (ProgressBar)contentView.findViewById(R.id.catProgressBar);
        categoryListView = (ListView)contentView.findViewById(R.id.catList);


        // Without a network no request is posted and getBus is not called here. The fragment then
        // stays unregistered, and the list keeps its initial state.
        if (Utils.isNetworkAvailable(mContext)) {
            progressBar.setVisibility(View.VISIBLE);
            categoryListView.setVisibility(View.GONE);
            getBus().post(new GetCatagoryRequest());
        }


        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The whole chain is checked because the response is absent until the bus delivers
                // it, so a tap before then does nothing.
                if(categoryResponse!=null && categoryResponse.getmCatagoryMain()!=null && categoryResponse.getmCatagoryMain().getCategories()!=null && categoryResponse.getmCatagoryMain().getCategories().size()>0) {

                    Intent mIntent = new Intent(mContext, ActivityCategoryDealsList.class);
                    mIntent.putExtra("intent_cat_name", categoryResponse.getmCatagoryMain().getCategories().get(position).getCategoryName());
                    mIntent.putExtra("intent_cat_id", categoryResponse.getmCatagoryMain().getCategories().get(position).getCategoryId());
                    mIntent.putExtra("from_which", "FragmentCategoryList");
                    // Started from the fragment, so the result returns to this fragment's
                    // onActivityResult with dealsRequestCode.
                    startActivityForResult(mIntent, dealsRequestCode);
                }
            }
        });


        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBus != null) {
            mBus.unregister(this);
            mBus = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    @Subscribe
    public void onGetCatResponse(GetcatagoryResponse getcatagoryResponse)
    {
        // Swaps the spinner for the list. The response is kept so that taps index into the same
        // category list the adapter shows.
        progressBar.setVisibility(View.GONE);
        categoryListView.setVisibility(View.VISIBLE);
        categoryResponse=getcatagoryResponse;
        categoryAdapter=new CatagoryListAdapter(mContext,getcatagoryResponse.getmCatagoryMain());
        categoryListView.setAdapter(categoryAdapter);

    }
    @Subscribe
    public void onGetResponseError(ResponseError responseError) {
        progressBar.setVisibility(View.GONE);
        categoryListView.setVisibility(View.GONE);
        // mContext must be an Activity or the cast throws. The message is skipped while that
        // activity is finishing.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == dealsRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful return from the deals screen closes the whole host activity, not
                // only this fragment.
                getActivity().finish();
            }
        }
    }

}
