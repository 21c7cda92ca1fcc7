/*
 * Changes the password through a form with old, new and confirm fields. The update button
 * validates the fields, then posts the old and new passwords on the shared Otto bus, and getBus
 * registers this activity at that moment. One of three bus events then ends the wait: a
 * change-password response, a ResponseError or a MobileTeerError, and each handler hides the
 * progress bar. A successful change clears the form, and the screen closes once its dialog is
 * confirmed.
 */
package com.seltaria.app.locals;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.seltaria.app.locals.Events.ChangePassword.PostRequestForChangePasswordCall;
import com.seltaria.app.locals.Events.ChangePassword.PostResponseForChangePassword;
import com.seltaria.app.locals.Fonts.ButtonRobotoRegular;
import com.seltaria.app.locals.Fonts.EditTextRobotoRegular;
import com.seltaria.app.locals.Models.ChangePassword.Request.ChnagePasswordRequestModel;
import com.seltaria.app.locals.Models.MobileTeerError;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class ActivityChangePassword extends AppCompatActivity {
    Toolbar toolbar;

    EditTextRobotoRegular oldPasswordEditText;
    EditTextRobotoRegular newPasswordEditText;
    EditTextRobotoRegular confirmPasswordEditText;
    ButtonRobotoRegular updateButton;
    ProgressBar progressBar;
    private Bus mBus;

    /**
     * Registers on the shared bus lazily. The first call happens when the update request is
     * posted, so the reply handlers are in place before any reply can arrive. onDestroy leaves
     * the bus.
     */
    public Bus getBus() {
        if (mBus == null) {
            mBus = BusProvider.getInstance();
            mBus.register(this);

        }
        return mBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // init must run first because onClickListeners attaches to the button that init looks up.
        init();
        onClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBus is still null if no request was ever posted, and in that case the activity never
        // registered.
        if (mBus != null) {
            mBus.unregister(this);
        }
    }

    private void onClickListeners() {
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (valid()) {
                    // Only the old and new passwords go into the request. The confirmation field
                    // is checked locally and never sent.
                    ChnagePasswordRequestModel model = new ChnagePasswordRequestModel();
                    // The text is sent as typed, not trimmed, so leading or trailing spaces become
                    // part of the submitted value.
                    model.setOld_password(oldPasswordEditText.getText().toString());
                    model.setNew_password(newPasswordEditText.getText().toString());


                    // With no network, or with the activity finishing, nothing is posted and the
                    // progress bar stays hidden.
                    if (Utils.isNetworkAvailable(ActivityChangePassword.this) && !isFinishing()) {
                        progressBar.setVisibility(View.VISIBLE);
                        getBus().post(new PostRequestForChangePasswordCall(model));
                    }
                }
            }
        });
    }

    /**
     * Checks run in field order and stop at the first failure, so only one error shows at a time.
     * Whitespace-only input counts as empty. The new password and its confirmation are compared
     * as typed, since that text is what is sent.
     */
    private boolean valid() {
        if (oldPasswordEditText.getText().toString().trim().length() <= 0) {
            Utils.showError(this,getResources().getString(R.string.enter_password_current));
            return false;

        }
        else if (newPasswordEditText.getText().toString().trim().length() <= 0) {
            Utils.showError(this,getResources().getString(R.string.enter_password_new));
            return false;

        }
        else if (confirmPasswordEditText.getText().toString().trim().length() <= 0) {
            Utils.showError(this,getResources().getString(R.string.enter_password_confirm));
            return false;

        }
        else if (!confirmPasswordEditText.getText().toString().equals( newPasswordEditText.getText().toString())) {
            // Reached, for example, with new "abc " and confirm "abc". Both trimmed lengths are
            // above zero, but the untrimmed texts differ by the trailing space.
            Utils.showError(this,getResources().getString(R.string.enter_password_confirm_match));
            return false;

        }


        return true;
    }

    private void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressBar = (ProgressBar) findViewById(R.id.changePassProgressBar);
        oldPasswordEditText = (EditTextRobotoRegular) findViewById(R.id.edit_txt_old_pass);
        newPasswordEditText = (EditTextRobotoRegular) findViewById(R.id.edit_txt_new_pass);
        confirmPasswordEditText = (EditTextRobotoRegular) findViewById(R.id.edit_txt_conf_pass);
        updateButton = (ButtonRobotoRegular) findViewById(R.id.btn_chnage_password_update);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(R.string.title_change_password));
            setSupportActionBar(toolbar);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation simply closes the screen, and the superclass result is still
                // returned.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    @Subscribe
    public void getChangePasswordCall(PostResponseForChangePassword changePasswordResponse) {
        // Status 1 is treated as success; any other status takes the failure branch.
        if (changePasswordResponse != null) {


            if (changePasswordResponse.getChangePasswordResponseModel().getStatus()==1) {
                progressBar.setVisibility(View.GONE);
                // The fields are cleared before the dialog appears, so no password text stays on
                // screen behind it.
                confirmPasswordEditText.setText("");
                newPasswordEditText.setText("");
                oldPasswordEditText.setText("");
                // The activity closes only through the dialog's button. The dialog is skipped if
                // the activity is already finishing.
                if (!isFinishing())
                    Utils.showMessageOKForCloseActivity(changePasswordResponse.getChangePasswordResponseModel().getMessage(),this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            finish();
                        }
                    }).show();

            } else {
                // A failure without a message only hides the progress bar.
                progressBar.setVisibility(View.GONE);
                if (changePasswordResponse.getChangePasswordResponseModel().getMessage() != null) {
                    if (!isFinishing()) {
                        Utils.showError(this, changePasswordResponse.getChangePasswordResponseModel().getMessage());
                    }
                }



            }


        }

    }


    @Subscribe
    public void onGetResponseErrorFromAPI(ResponseError responseErrors) {
        // Both hiding the spinner and showing the message are skipped when the activity is
        // finishing.
        if (!isFinishing()) {
            progressBar.setVisibility(View.GONE);
            Utils.showErrorResponse(this, responseErrors.getErrorMessage());
        }

    }

    @Subscribe
    public void getRetrofitError(MobileTeerError error) {
        // Handled like a ResponseError, except that the text comes from the MobileTeerError's own
        // message and is shown with showError.
        if (!isFinishing()) {
            progressBar.setVisibility(View.GONE);
            Utils.showError(this, error.getMessage());
        }


    }
}
