/*
 * Builds the home screen: a grid of deal categories plus cards for offers, card purchase and
 * orders. Categories are fetched by posting GetCatagoryRequest on the Otto bus, which getBus
 * registers on first use. GetcatagoryResponse fills the grid and is kept so taps can read the
 * category at the tapped position. A locked category sends a user without a positive stored
 * user_id to login, and isLoginRequestHit makes onResume fetch again on return. A logged-in user
 * instead gets a passcode dialog that posts UnLockCatagoryRequest. Its UnLockCatagoryResponse then
 * either refreshes the grid and closes the dialog, or marks the input with the server message.
 */
package com.seltaria.app.locals;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.seltaria.app.locals.Adapters.GridViewAdapter;
import com.seltaria.app.locals.Events.GetCatagory.GetCatagoryRequest;
import com.seltaria.app.locals.Events.GetCatagory.GetcatagoryResponse;
import com.seltaria.app.locals.Events.unlockCategory.UnLockCatagoryRequest;
import com.seltaria.app.locals.Events.unlockCategory.UnLockCatagoryResponse;
import com.seltaria.app.locals.Models.Catagory.Category;
import com.seltaria.app.locals.Models.UnLockCatagoryRequestModel;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class FragmentCategoryListHome extends Fragment implements View.OnClickListener {
    int dealsRequestCode = 5346;
    GridViewAdapter gridAdapter;
    ProgressBar progressBar;
    GetcatagoryResponse categoryResponse;
    GridView categoryGridView;
    CardView offerListCardView;
    private LinearLayout purchaseCard;

    /**
     * Set when a tap on a locked category sends the user to log in. onResume uses it to reload the
     * categories once when the user returns.
     */
    private boolean isLoginRequestHit = false;
    private LinearLayout orderCard;
    private Bus mBus;
    /**
     * Typed as Activity so isFinishing can be called. onAttach casts the context, which throws if
     * the host is not an Activity.
     */
    private Activity mContext;
    /**
     * These hold the most recent passcode dialog and its input. onUnlockCategory reaches them
     * through these fields, so each new dialog replaces what a pending response will act on.
     */
    private AlertDialog alertDialog;
    private TextInputEditText tv_my_textview;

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

        // If the network is down the flag stays set, so the reload is tried again on the next
        // resume.
        if (isLoginRequestHit)
            if (Utils.isNetworkAvailable(mContext)) {
                progressBar.setVisibility(View.VISIBLE);
                getBus().post(new GetCatagoryRequest());
                isLoginRequestHit = false;
            }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_new_home_layout, container, false);
        progressBar = (ProgressBar) contentView.findViewById(R.id.catProgressBarHome);
        categoryGridView = (GridView) contentView.findViewById(R.id.gridViewHomePage);
        offerListCardView = (CardView) contentView.findViewById(R.id.offer_list_card_view_item);
        purchaseCard = (LinearLayout) contentView.findViewById(R.id.purchase_card);
        orderCard = (LinearLayout) contentView.findViewById(R.id.order_card);

        // The spinner stays visible and the grid hidden until onGetCatResponse or
        // onGetResponseError swaps them. Posting through getBus also registers the fragment before
        // the response can arrive.
        if (Utils.isNetworkAvailable(mContext)) {
            progressBar.setVisibility(View.VISIBLE);
            categoryGridView.setVisibility(View.GONE);
            getBus().post(new GetCatagoryRequest());
        }


        categoryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (categoryResponse != null && categoryResponse.getmCatagoryMain() != null) {
                    // Falls back to the host activity when onAttach has not set the field.
                    if (mContext == null) {
                        mContext = getActivity();
                    }
                    int lockState;
                    // Encodes the tap outcome. It is 1 for a locked category (isLocked 1) when the
                    // stored user_id is 0 or less, 2 for a locked category with a positive
                    // user_id, and 0 otherwise. For example, isLocked 1 with user_id 0 gives 1 and
                    // opens login, isLocked 1 with user_id 42 gives 2 and shows the passcode
                    // dialog, and isLocked 0 gives 0 and opens the deals list.
                    lockState = categoryResponse.getmCatagoryMain().getCategories().get(position).getIsLocked() == 1 &&
                            Utils.getFromPreferences(mContext, "user_id", 1) <= 0 ? 1 : categoryResponse.getmCatagoryMain().getCategories().get(position).getIsLocked() == 1 ? 2 : 0;
                    switch (lockState) {
                        case 0:
                            if (categoryResponse.getmCatagoryMain().getCategories() != null && categoryResponse.getmCatagoryMain().getCategories().size() > 0) {

                                Intent mIntent = new Intent(mContext, ActivityCategoryDealsList.class);
                                mIntent.putExtra("intent_cat_name", categoryResponse.getmCatagoryMain().getCategories().get(position).getCategoryName());
                                mIntent.putExtra("intent_cat_id", categoryResponse.getmCatagoryMain().getCategories().get(position).getCategoryId());
                                mIntent.putExtra("from_which", "FragmentCategoryList");
                                // Started for a result so that onActivityResult can close the host
                                // activity on RESULT_OK.
                                startActivityForResult(mIntent, dealsRequestCode);
                            }
                            break;
                        case 1:
                            // Set before leaving so that onResume refreshes the grid after the
                            // login screen returns.
                            isLoginRequestHit = true;

                            Intent mIntents = new Intent(mContext, ActivityLogIn.class);
                            startActivity(mIntents);
                            break;
                        case 2:
                            // The bus is passed in so the dialog's send button posts on the same
                            // bus this fragment is registered with.
                            showPasscodeAlertDialog(mContext, categoryResponse.getmCatagoryMain().getCategories().get(position), getBus());
                            break;
                        default:

                    }


                }
            }
        });


        offerListCardView.setOnClickListener(this);
        orderCard.setOnClickListener(this);
        purchaseCard.setOnClickListener(this);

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
        mContext = (Activity) context;
    }


    @Subscribe
    public void onGetCatResponse(GetcatagoryResponse getcatagoryResponse) {
        progressBar.setVisibility(View.GONE);
        categoryGridView.setVisibility(View.VISIBLE);
        categoryResponse = getcatagoryResponse;
        // A new adapter is built for every response, so a refresh after an unlock replaces the
        // grid contents along with each category's lock flag.
        gridAdapter = new GridViewAdapter(mContext, getcatagoryResponse.getmCatagoryMain(), false);
        categoryGridView.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onUnlockCategory(UnLockCatagoryResponse unLockCatagoryResponse) {
        // The server message is toasted for both outcomes. Status 1 is treated as accepted.
        Toast.makeText(mContext, unLockCatagoryResponse.getLogOutMain().getMessage(), Toast.LENGTH_SHORT).show();

        if (unLockCatagoryResponse.getLogOutMain().getStatus() == 1) {
            // Reloading categories refreshes each lock flag. The spinner started by the send
            // button stays visible until onGetCatResponse hides it.
            getBus().post(new GetCatagoryRequest());

            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } else {
            // On any other status the dialog stays open and the spinner is hidden. The message
            // also appears as an error on the input if a dialog has been built.
            progressBar.setVisibility(View.GONE);
            if (tv_my_textview != null)
                tv_my_textview.setError(unLockCatagoryResponse.getLogOutMain().getMessage());
        }

    }

    @Subscribe
    public void onGetResponseError(ResponseError responseError) {
        progressBar.setVisibility(View.GONE);
        categoryGridView.setVisibility(View.GONE);
        // Any ResponseError posted while this fragment is registered lands here and hides the
        // grid. The message is skipped while the activity is finishing.
        if (!mContext.isFinishing()) {
            Utils.showErrorResponse(mContext, responseError.getErrorMessage());
        }
    }

    public void onGetResponseErrorFromAPI(ResponseError responseError) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (!mContext.isFinishing()) {
            Utils.showErrorResponse(mContext, responseError.getErrorMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == dealsRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Purchase and order both need a positive stored user_id. Otherwise a login prompt is
        // toasted and the login screen opens. The offer list opens for any user.
        switch (v.getId()) {
            case R.id.offer_list_card_view_item:
                Intent intent = new Intent(mContext, ActivityOfferList.class);
                startActivity(intent);
                break;

            case R.id.purchase_card:
                if (Utils.getFromPreferences(getContext(), "user_id", 1) > 0) {
                    Intent intentPurchaseCard = new Intent(mContext, ActivityPurchaseCard.class);
                    startActivity(intentPurchaseCard);
                } else {
                    Utils.showToast(getContext(), getResources().getString(R.string.txt_please_login));
                    Intent mIntents = new Intent(getContext(), ActivityLogIn.class);
                    startActivity(mIntents);
                }
                break;

            case R.id.order_card:
                if (Utils.getFromPreferences(getContext(), "user_id", 1) > 0) {
                    Intent intentOrderCard = new Intent(mContext, ActivityOrderCard.class);
                    startActivity(intentOrderCard);
                } else {
                    Utils.showToast(getContext(), getResources().getString(R.string.txt_please_login));
                    Intent mIntents = new Intent(getContext(), ActivityLogIn.class);
                    startActivity(mIntents);
                }
                break;
        }

    }

    /*CATEGORY UNLOCK DIALOG*/
    public void showPasscodeAlertDialog(final Activity activity, final Category category, final Bus bus) {

        // The title names the tapped category so the user knows which card's pin to enter.
        String title = "To unlock this category, enter 10 digit pin on front of \"" +category.getCategoryName() + "\" Discount Card.";
        AlertDialog.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Do something for lollipop and above versions
            builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        } else {
            // do something for phones running an SDK before lollipop
            builder = new AlertDialog.Builder(activity);
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with a null parent because setView places the view inside the dialog's own
        // container.
        View dialogView = inflater.inflate(R.layout.lock_confimation_dialog, null);
        tv_my_textview = (TextInputEditText) dialogView.findViewById(R.id.tv_my_textview);
        AppCompatTextView tv_dialog_title = (AppCompatTextView) dialogView.findViewById(R.id.dialogTitle);
        tv_my_textview.setHint("Enter 10 digit code");
        tv_dialog_title.setText(title);
        // The positive button gets a null listener here and its real one in onShow. A builder
        // listener would dismiss the dialog after each click, while the replacement keeps it open
        // so a rejected code can be corrected.
        builder.setPositiveButton(R.string.send, null)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setView(dialogView);
        alertDialog = builder.create();

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                // getButton returns the button only once the dialog is shown, which is why the
                // listener is attached in onShow.
                Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Only emptiness of the trimmed text is checked before sending, and the
                        // same trimmed text is sent as the code.
                        if (!tv_my_textview.getText().toString().trim().isEmpty()) {
                            UnLockCatagoryRequestModel unLockCatagoryRequestModel = new UnLockCatagoryRequestModel();
                            // The category id is held as a string. parseInt throws
                            // NumberFormatException if it is not a plain integer.
                            unLockCatagoryRequestModel.setCategoryId(Integer.parseInt(category.getCategoryId()));
                            unLockCatagoryRequestModel.setCode(tv_my_textview.getText().toString().trim());

                            bus.post(new UnLockCatagoryRequest(unLockCatagoryRequestModel));
                            // The spinner sits in the fragment layout behind the dialog. The
                            // unlock response or the category response hides it again.
                            progressBar.setVisibility(View.VISIBLE);

                        } else {
                            tv_my_textview.setError("Enter 10 digit code");
                        }
                    }
                });
            }
        });
        // Showing the dialog fires the OnShowListener above, which wires the send button.
        alertDialog.show();
    }

}
