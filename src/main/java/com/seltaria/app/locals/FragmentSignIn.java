/*
 * Signs the user in with email and password or with Facebook, posting the request on the shared
 * bus and handling the reply. The email path validates the fields and posts login type "2". The
 * Facebook path sets ActivityLogIn.authType to 1 and starts FacebookUtils with this fragment as
 * its ResultInterface. onSuccess then saves the picture and posts login type "1". Activity results
 * reach the Facebook callback manager either directly or through a SignInActivityResult bus event.
 * A successful reply stores the session fields in preferences, posts RefreshHomeList and
 * CloseLoginActivity, and sets RESULT_OK on ActivityLogIn.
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
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seltaria.app.locals.CommonResultModels.ResultModel;
import com.seltaria.app.locals.Commoninterfaces.ResultInterface;
import com.seltaria.app.locals.Events.SignIn.PostFbSignInRequest;
import com.seltaria.app.locals.Events.SignIn.PostNormalSignInRequest;
import com.seltaria.app.locals.Events.SignIn.SignInResponse;
import com.seltaria.app.locals.Fonts.ButtonRobotoRegular;
import com.seltaria.app.locals.Fonts.EditTextRobotoRegular;
import com.seltaria.app.locals.Fonts.TextViewRobotoRegular;
import com.seltaria.app.locals.Models.MobileTeerError;
import com.seltaria.app.locals.Models.SignIn.Request.FaceBookSignInRequestModel;
import com.seltaria.app.locals.Models.SignIn.Request.NormalSignInRequestModel;
import com.seltaria.app.locals.OttoBus.CloseLoginActivity;
import com.seltaria.app.locals.OttoBus.RefreshHomeList;
import com.seltaria.app.locals.OttoBus.SignInActivityResult;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.FacebookUtils;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class FragmentSignIn extends Fragment implements View.OnClickListener, ResultInterface {
    ImageView facebookButton;
    ProgressBar progressBar;
    /**
     * Recreated in each onCreateView with this fragment as its ResultInterface, so onSuccess and
     * onError are its callbacks.
     */
    FacebookUtils facebookUtils;
    EditTextRobotoRegular emailField, passwordField;
    ButtonRobotoRegular signInButton;
    TextViewRobotoRegular forgotPasswordText;
    private Context mContext;
    private Bus mBus;

    /**
     * Fetches the shared bus lazily without registering; registration is done in onCreateView.
     */
    public Bus getBus() {

        if (mBus == null) {
            mBus = BusProvider.getInstance();
        }
        return mBus;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.signin_layout, container, false);
        // Each instance registers with its view and leaves the bus in onDestroyView.
        getBus().register(this);
        // Needs mContext from onAttach and requires the host to be an Activity.
        facebookUtils = new FacebookUtils((Activity) mContext, this);
        init(view);
        onClickListners(view);
        return view;
    }

    private void onClickListners(View view) {
        facebookButton.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
    }

    private void init(View view) {
        facebookButton = (ImageView) view.findViewById(R.id.txt_fb);
        progressBar = (ProgressBar) view.findViewById(R.id.signInProgressBar);
        signInButton = (ButtonRobotoRegular) view.findViewById(R.id.btn_signin);
        emailField = (EditTextRobotoRegular) view.findViewById(R.id.edit_txt_signin_email);
        passwordField = (EditTextRobotoRegular) view.findViewById(R.id.edit_txt_signin_password);
        forgotPasswordText = (TextViewRobotoRegular) view.findViewById(R.id.txt_forget_pass);
        Utils.setTextViewUnderline(forgotPasswordText);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreateView, so each view registers exactly once.
        getBus().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here are ignored; only the three views wired in onClickListners reach
        // this switch.
        switch (view.getId()) {
            case R.id.txt_fb:
                logInFromFacebookAndGetDetails();
                break;
            case R.id.btn_signin:
                if (isValid()) {
                    logInFromNormalAndGetDetails();
                }
                break;
            case R.id.txt_forget_pass:
                startActivity(new Intent(mContext, ActivityForgetPassword.class));
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows one error. "   " as the email
     * fails the blank check. Whitespace-only passwords fail too, but non-blank values are sent
     * untrimmed.
     */
    private boolean isValid() {
        if (emailField.getText().toString().trim().length() <= 0) {
            Utils.showError(mContext, getResources().getString(R.string.error_email));
            return false;
        }
        if (!Utils.emailValidator(emailField.getText().toString())) {
            Utils.showError(mContext, getResources().getString(R.string.error_email_valid));
            return false;
        }
        if (passwordField.getText().toString().trim().length() <= 0) {
            Utils.showError(mContext, getResources().getString(R.string.error_your_password));
            return false;
        }
        return true;
    }

    private void logInFromNormalAndGetDetails() {
        NormalSignInRequestModel requestModel = new NormalSignInRequestModel();
        requestModel.setPassword(passwordField.getText().toString());
        requestModel.setEmail_id(emailField.getText().toString());
        // The email login type is "2" and Facebook's is "1"; the reply's login type is stored as
        // user_type, which FragmentSettings tests for 2.
        requestModel.setLogin_type("2");
        // Offline, nothing is posted and no message is shown; the button can be pressed again.
        if (Utils.isNetworkAvailable(mContext)) {
            progressBar.setVisibility(View.VISIBLE);
            getBus().post(new PostNormalSignInRequest(requestModel));
        }
    }

    private void logInFromFacebookAndGetDetails() {
        // Static flag on the login activity, set before the Facebook flow and reset to 0 when a
        // SignInActivityResult event arrives.
        ActivityLogIn.authType = 1;
        facebookUtils.login();
    }

    @Override
    public void onSuccess(ResultModel resultModel) {
        completeSignIn(resultModel);
    }

    private void completeSignIn(ResultModel resultModel) {
        // The picture URL is saved before the network check, so it is stored even when no request
        // is sent.
        saveFaceBookPicInPrefToShowInNavDrawer(resultModel.getPicture());
        FaceBookSignInRequestModel faceBookSignInRequestModel = new FaceBookSignInRequestModel();
        faceBookSignInRequestModel.setUserName(resultModel.getName());
        faceBookSignInRequestModel.setEmail_id(resultModel.getEmail());
        faceBookSignInRequestModel.setFacebook_id(resultModel.getId());
        faceBookSignInRequestModel.setLogin_type("1");
        if (Utils.isNetworkAvailable(mContext)) {
            progressBar.setVisibility(View.VISIBLE);
            getBus().post(new PostFbSignInRequest(faceBookSignInRequestModel));
        }
    }

    private void saveFaceBookPicInPrefToShowInNavDrawer(String url) {
        Utils.saveToPreferences(mContext, "user_pic", url);
    }

    @Override
    public void onError(Exception e) {
        // Only hides the spinner; the user sees no message for a failed Facebook login.
        progressBar.setVisibility(View.GONE);
        e.printStackTrace();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands results that reach the fragment directly to the Facebook callback manager.
        facebookUtils.callbackManager().onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void passBaseActivityResult(SignInActivityResult onActivityResultModel) {
        // Path for results the host activity forwards as a bus event; it clears authType before
        // passing them on.
        ActivityLogIn.authType = 0;
        facebookUtils.callbackManager().onActivityResult(onActivityResultModel.getRequestCode(), onActivityResultModel.getResultCode(), onActivityResultModel.getData());
    }

    @Subscribe
    public void getSignInResponse(SignInResponse response) {
        // Hidden for every reply, whatever the status.
        progressBar.setVisibility(View.GONE);
        if (response.getSignInMainResponseModel().getStatus() == 1) {
            // Status 1 without a user id or access token saves nothing, shows nothing and leaves
            // the login screen open.
            if (response.getSignInMainResponseModel().getUserId() != null && response.getSignInMainResponseModel().getAccesstoken() != null) {
                Utils.Logger(mContext, "USER_ID", "" + response.getSignInMainResponseModel().getUserId());
                // intValue unboxes the server values, so a null id, login type or push flag throws
                // NullPointerException here.
                Utils.saveToPreferences(mContext, "user_id", response.getSignInMainResponseModel().getUserId().intValue());
                Utils.saveToPreferences(mContext, "user_name", response.getSignInMainResponseModel().getUserName());
                Utils.saveToPreferences(mContext, "user_type", response.getSignInMainResponseModel().getLoginType().intValue());
                Utils.saveToPreferences(mContext, "access_token", response.getSignInMainResponseModel().getAccesstoken());
                Utils.saveToPreferences(mContext, "email_id", response.getSignInMainResponseModel().getEmail());
                Utils.saveToPreferences(mContext, "phone_number", response.getSignInMainResponseModel().getMobile());
                Utils.saveToPreferences(mContext, "noti_status", response.getSignInMainResponseModel().getPush_notification().intValue());
                if (response.getSignInMainResponseModel().getMessage() != null) {
                    Utils.showToast(mContext, response.getSignInMainResponseModel().getMessage());
                }

                Utils.Logger(mContext, "SgnIn", "SgnIn");
                // Posted after the preferences are written, so subscribers refreshing the home
                // list read the new session values.
                getBus().post(new RefreshHomeList());
                // After the close event, the host is cast to ActivityLogIn and given RESULT_OK.
                getBus().post(new CloseLoginActivity());
                ((ActivityLogIn) mContext).setResult(Activity.RESULT_OK);
            }
        } else if (response.getSignInMainResponseModel().getStatus() == 0) {
            if (response.getSignInMainResponseModel().getMessage() != null) {
                Utils.showError(mContext, response.getSignInMainResponseModel().getMessage());
            }
        } else {
            if (response.getSignInMainResponseModel().getMessage() != null) {
                Utils.showError(mContext, response.getSignInMainResponseModel().getMessage());
            }
        }
    }


    @Subscribe
    public void onGetResponseErrorFromAPI(ResponseError error) {
        progressBar.setVisibility(View.GONE);
        // Unlike getRetrofitError below, this skips the message while the host is finishing.
        if (!((Activity) mContext).isFinishing()) {
            Utils.showErrorResponse(mContext, error.getErrorMessage());
        }
    }

    @Subscribe
    public void getRetrofitError(MobileTeerError error) {
        progressBar.setVisibility(View.GONE);
        Utils.showError(mContext, error.getMessage());
    }

}
