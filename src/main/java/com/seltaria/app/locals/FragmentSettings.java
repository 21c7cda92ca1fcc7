/*
 * Settings screen with a push-notification switch, an edit-profile button and a change-password
 * button. The switch starts from the "noti_status" preference, and the change-password button
 * shows only when "user_type" is 2. Toggling the switch while online posts a PostRequestForNotify
 * carrying "1" or "0". The reply handler stores the value the server reports and shows its
 * message; both error events hide the spinner and show an error. Bus registration starts on the
 * first getBus call and ends in onDestroyView, which also clears mBus so a recreated view
 * registers again.
 */
package com.seltaria.app.locals;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import com.seltaria.app.locals.Events.NotificationEvent.PostRequestForNotify;
import com.seltaria.app.locals.Events.NotificationEvent.PostResponseForNotify;
import com.seltaria.app.locals.Fonts.ButtonRobotoRegular;
import com.seltaria.app.locals.Models.MobileTeerError;
import com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class FragmentSettings extends Fragment {

    private Bus mBus;
    private ProgressBar editSettingProgressBar;
    private ButtonRobotoRegular btn_edit_profile, btn_change_password;
    /**
     * Holds the host cast to Activity in onAttach; the handlers cast it back to test isFinishing
     * before showing dialogs.
     */
    private Context mContext;
    private SwitchCompat switch_noti;

    /**
     * Registration happens on first access. getBus is called only from notifyServerWithSelection,
     * so the handlers below start receiving events only after the first toggle. The fragment
     * leaves the bus in onDestroyView.
     */
    public Bus getBus() {
        if (mBus == null) {
            mBus = BusProvider.getInstance();
            mBus.register(this);
        }
        return mBus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        init(view);
        // Runs before onClickListners attaches the change listener, so setting the initial checked
        // state sends no request to the server.
        setNotificationSwitchAccoringToUserPref();
        onClickListners(view);
        showChangePasswordWithNormalUsexr();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mBus is null when the switch was never toggled; clearing it lets the next getBus
        // register this fragment again.
        if (mBus != null) {
            mBus.unregister(this);
            mBus = null;
        }
    }

    private void setNotificationSwitchAccoringToUserPref() {
        // Default 0 leaves the switch off when nothing is saved. A stored 1 checks it; 0 or any
        // other value leaves it unchecked.
        int status = Utils.getFromPreferences(mContext, "noti_status", 0);
        if (status == 1) {
            switch_noti.setChecked(true);
        } else {
            switch_noti.setChecked(false);
        }
    }

    private void showChangePasswordWithNormalUsexr() {
        // Default 1 hides the button. Only type 2, saved from the sign-in reply's login type,
        // shows it.
        int type = Utils.getFromPreferences(mContext, "user_type", 1);
        if (type == 2) {
            btn_change_password.setVisibility(View.VISIBLE);
        } else {
            btn_change_password.setVisibility(View.GONE);
        }
    }

    private void onClickListners(View view) {
        switch_noti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When offline the switch keeps its new position, but no request is sent and the
                // saved preference stays as it was.
                if (Utils.isNetworkAvailable(mContext)) {
                    editSettingProgressBar.setVisibility(View.VISIBLE);
                    notifyServerWithSelection(isChecked);
                }

            }
        });
        btn_edit_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, ActivityEditProfile.class));
            }
        });
        btn_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, ActivityChangePassword.class));

            }
        });

    }

    private void notifyServerWithSelection(boolean isChecked) {
        NotificationRequestModel requestModel = new NotificationRequestModel();
        // The server receives the state as the string "1" or "0", not as a boolean.
        if (isChecked) {
            requestModel.setIsChecked("1");
        } else {
            requestModel.setIsChecked("0");
        }
        // On the first toggle, getBus registers this fragment before the post, so the reply can
        // reach getResposeNotificationStatus.
        getBus().post(new PostRequestForNotify(requestModel));
    }


    private void init(View view) {
        editSettingProgressBar = (ProgressBar) view.findViewById(R.id.editSettingProgressBar);
        btn_edit_profile = (ButtonRobotoRegular) view.findViewById(R.id.btn_edit_profile);
        btn_change_password = (ButtonRobotoRegular) view.findViewById(R.id.btn_change_password);
        switch_noti = (SwitchCompat) view.findViewById(R.id.switch_noti);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mContext = (Activity) context;
    }

    /**
     * Builds a non-cancelable themed dialog from HTML text, with an OK button that only closes it.
     */
    private void showOnNotification(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.AlertDialogCustom));
        builder.setMessage(Html.fromHtml(message))
                .setCancelable(false)
                .setPositiveButton(mContext.getResources().getString(R.string.txt_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Built the same way as showOnNotification: a non-cancelable HTML dialog with OK that closes
     * it.
     */
    private void showOffNotification(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.AlertDialogCustom));
        builder.setMessage(Html.fromHtml(message))
                .setCancelable(false)
                .setPositiveButton(mContext.getResources().getString(R.string.txt_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Subscribe
    public void getResposeNotificationStatus(PostResponseForNotify response) {
        if (response != null) {
            // Every branch hides the spinner; a null response leaves it visible.
            if (response.getNotiResponseModel().getStatus() == 1) {

                editSettingProgressBar.setVisibility(View.GONE);
                // Stores the server's reported push_notification value, not the switch's, so the
                // next onCreateView sets the switch to match the server.
                Utils.saveToPreferences(mContext, "noti_status", response.getNotiResponseModel().getPush_notification());
                // The confirmation dialog appears only when the server sent a push message, and
                // never while the host is finishing.
                if (response.getNotiResponseModel().getPush_message() != null) {
                    if (!((Activity) mContext).isFinishing()) {
                        Utils.showMessageOKForCloseActivity(response.getNotiResponseModel().getPush_message(), mContext, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
                    }
                }

            } else {
                editSettingProgressBar.setVisibility(View.GONE);
                // On a non-1 status the switch is not reverted; only a non-null server message is
                // shown.
                if (response.getNotiResponseModel().getMessage() != null)
                    if (!((Activity) mContext).isFinishing()) {
                        Utils.showError(mContext, response.getNotiResponseModel().getMessage());
                    }

            }

        }
    }

    @Subscribe
    public void onGetResponseErrorFromAPI(ResponseError error) {
        // Transport-level failure: hides the spinner and shows the error text unless the host is
        // finishing.
        editSettingProgressBar.setVisibility(View.GONE);
        if (!((Activity) mContext).isFinishing()) {
            Utils.showErrorResponse(mContext, error.getErrorMessage());
        }
    }

    @Subscribe
    public void getRetrofitError(MobileTeerError error) {
        // Same handling as onGetResponseErrorFromAPI, but for MobileTeerError events and through
        // Utils.showError.
        editSettingProgressBar.setVisibility(View.GONE);
        if (!((Activity) mContext).isFinishing()) {
            Utils.showError(mContext, error.getMessage());
        }
    }


}
