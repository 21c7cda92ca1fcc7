/*
 * Collects an email address and posts it in a forget-password request on the shared Otto bus. This
 * activity registers on the bus in onResume and unregisters in onPause, so its handlers receive
 * events only while it is resumed. getBus only fetches the bus and does not register. The send
 * button validates the email and posts the request. One of three handlers then hides the progress
 * bar and shows the response or error text.
 */
package com.seltaria.app.locals;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.seltaria.app.locals.Events.ForgetPassword.PostForgetPasswordRequestCall;
import com.seltaria.app.locals.Events.ForgetPassword.PostForgetPasswordresponseCall;
import com.seltaria.app.locals.Fonts.ButtonRobotoRegular;
import com.seltaria.app.locals.Fonts.EditTextRobotoRegular;
import com.seltaria.app.locals.Models.ForgetPassword.Request.ForgetPasswordRequestModel;
import com.seltaria.app.locals.Models.MobileTeerError;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class ActivityForgetPassword extends AppCompatActivity {
    EditTextRobotoRegular emailEditText;
    ButtonRobotoRegular sendButton;
    ProgressBar progressBar;
    Toolbar toolbar;
    private Bus mBus;


    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens here and is undone in onPause, so a reply posted while the activity
        // is paused is not delivered to it.
        BusProvider.getInstance().register(this);
    }

    /**
     * Only fetches the bus; registration is left to onResume.
     */
    public Bus getBus() {
        if (mBus == null) {
            mBus = BusProvider.getInstance();

        }
        return mBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        init();
        onClickListners();
    }

    private void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        emailEditText = (EditTextRobotoRegular) findViewById(R.id.forget_password_edit_txt_email_id);
        sendButton = (ButtonRobotoRegular) findViewById(R.id.btn_forget_password_send);
        progressBar = (ProgressBar) findViewById(R.id.forgetPassProgressBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(R.string.title_forget_password));
            setSupportActionBar(toolbar);
            // The navigation icon closes the screen directly through this listener.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

    }

    private void onClickListners() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValid()) {
                    doSendForgetPasswordRequest();
                }
            }
        });
    }

    /**
     * This method use to call api
     */
    private void doSendForgetPasswordRequest() {
        ForgetPasswordRequestModel model = new ForgetPasswordRequestModel();
        // The email is sent as typed, untrimmed.
        model.setEmail_id(emailEditText.getText().toString());
        // With no network, nothing is posted and the progress bar stays hidden.
        if (Utils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.VISIBLE);
            getBus().post(new PostForgetPasswordRequestCall(model));
        }
    }

    /**
     * This method use to check valid entry
     */
    private boolean isValid() {
        // The empty check comes first, so blank or whitespace-only input gets the missing-email
        // message rather than the format message.
        if (emailEditText.getText().toString().trim().length() <= 0) {
            Utils.showError(this,getResources().getString(R.string.error_email));
            return false;

        }

        // The format check receives the untrimmed text.
        if (!Utils.emailValidator(emailEditText.getText().toString())) {
            Utils.showError(this,getResources().getString(R.string.error_email_valid));
            return false;

        }
        return true;
    }

    @Subscribe
    public void getForgetPasswordCall(PostForgetPasswordresponseCall forgetPasswordResponse) {
        if (forgetPasswordResponse != null) {
            // Both status branches do the same thing: hide the spinner and, if a message came
            // back, show it through showError. The screen stays open either way.
            if (forgetPasswordResponse.getForgetPasswordResponseModel().getStatus()==1) {
                progressBar.setVisibility(View.GONE);
                if (forgetPasswordResponse.getForgetPasswordResponseModel().getMessage() != null)
                    if (!isFinishing())
                        Utils.showError(this, forgetPasswordResponse.getForgetPasswordResponseModel().getMessage());
            } else {
                progressBar.setVisibility(View.GONE);
                if (forgetPasswordResponse.getForgetPasswordResponseModel().getMessage() != null)
                    if (!isFinishing())
                        Utils.showError(this, forgetPasswordResponse.getForgetPasswordResponseModel().getMessage());
            }


        }

    }

    @Subscribe
    public void onGetResponseErrorFromAPI(ResponseError responseError) {
        // The spinner is hidden even while finishing; only the message is guarded.
        progressBar.setVisibility(View.GONE);
        if (!isFinishing()) {
            Utils.showErrorResponse(this, responseError.getErrorMessage());
        }

    }

    @Subscribe
    public void getRetrofitError(MobileTeerError error) {
        progressBar.setVisibility(View.GONE);
        if (!isFinishing()) {

            Utils.showError(this, error.getMessage());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any exception thrown by unregister is caught and printed here, so it does not escape
        // onPause.
        try {
            BusProvider.getInstance().unregister(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
