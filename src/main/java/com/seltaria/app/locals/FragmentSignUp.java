/*
 * Runs the sign-up screen, offering two ways to create an account: a validated email form and
 * Facebook login. Requests go out as events on the shared Otto bus, and results come back as
 * subscribed events such as SignUpResponse, ResponseError and MobileTeerError. For Facebook, the
 * host activity forwards its activity result as a SignUpActivityResult event, which is passed to
 * FacebookUtils. FacebookUtils then calls onSuccess or onError through ResultInterface. mContext
 * is set in onAttach and must be an Activity. The bus registration lives between onCreateView and
 * onDestroyView.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seltaria.app.locals.CommonResultModels.ResultModel;
import com.seltaria.app.locals.Commoninterfaces.ResultInterface;
import com.seltaria.app.locals.Events.SignUp.PostFbSignUpRequest;
import com.seltaria.app.locals.Events.SignUp.PostNormalSignUpRequest;
import com.seltaria.app.locals.Events.SignUp.SignUpResponse;
import com.seltaria.app.locals.Fonts.ButtonRobotoRegular;
import com.seltaria.app.locals.Fonts.EditTextRobotoRegular;
import com.seltaria.app.locals.Fonts.TextViewRobotoRegular;
import com.seltaria.app.locals.Models.MobileTeerError;
import com.seltaria.app.locals.Models.SignUp.Request.FaceBookSignUpRequestModel;
import com.seltaria.app.locals.Models.SignUp.Request.NormalSignUpRequestModel;
import com.seltaria.app.locals.OttoBus.CloseLoginActivity;
import com.seltaria.app.locals.OttoBus.RefreshHomeList;
import com.seltaria.app.locals.OttoBus.SignUpActivityResult;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.FacebookUtils;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class FragmentSignUp extends Fragment implements ResultInterface {
    private EditTextRobotoRegular edit_txt_signup_name, edit_txt_signup_email, edit_txt_signup_phone_number, edit_txt_signup_password, edit_txt_signup_password_conf;
    private ImageView txt_fb;
    private ButtonRobotoRegular txt_signup_btn;
    private ProgressBar signUpProgressBar;
    private Bus mBus;
    private Context mContext;
    FacebookUtils facebookUtils;
    private TextViewRobotoRegular txt_term_cond, txt_privacy_policy;
    private CheckBox chk_box_t_c;

    /**
     * The bus is fetched lazily from BusProvider on first use and cached, so register, unregister
     * and every post in this fragment go through the same instance.
     */
    public Bus getBus() {
        if (mBus == null) {
            mBus = BusProvider.getInstance();
        }
        return mBus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.signup_layout, container, false);
        // Registering here and unregistering in onDestroyView means subscribed handlers only run
        // while the views found in init exist, so they can touch the progress bar.
        getBus().register(this);
        // onAttach runs before onCreateView, so mContext is already set here; the cast requires
        // the host to be an Activity, and passing this makes the fragment the receiver of Facebook
        // login results.
        facebookUtils = new FacebookUtils((Activity) mContext, this);
        init(view);
        onClickListners(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getBus().unregister(this);
    }

    private void init(View view) {
        edit_txt_signup_name = (EditTextRobotoRegular) view.findViewById(R.id.edit_txt_signup_name);
        edit_txt_signup_email = (EditTextRobotoRegular) view.findViewById(R.id.edit_txt_signup_email);
        edit_txt_signup_phone_number = (EditTextRobotoRegular) view.findViewById(R.id.edit_txt_signup_phone_number);
        edit_txt_signup_password = (EditTextRobotoRegular) view.findViewById(R.id.edit_txt_signup_password);
        edit_txt_signup_password_conf = (EditTextRobotoRegular) view.findViewById(R.id.edit_txt_signup_password_conf);
        txt_signup_btn = (ButtonRobotoRegular) view.findViewById(R.id.txt_signup_btn);
        signUpProgressBar = (ProgressBar) view.findViewById(R.id.signUpProgressBar);
        txt_fb = (ImageView) view.findViewById(R.id.txt_fb);
        txt_term_cond = (TextViewRobotoRegular) view.findViewById(R.id.txt_term_cond);
        txt_privacy_policy = (TextViewRobotoRegular) view.findViewById(R.id.txt_privacy_policy);
        chk_box_t_c = (CheckBox) view.findViewById(R.id.chk_box_t_c);
        Utils.setTextViewUnderline(txt_term_cond);
        Utils.setTextViewUnderline(txt_privacy_policy);
    }

    private void onClickListners(View view) {
        txt_term_cond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both links open ActivityAppTC and differ only in the "from_which" extra, "0"
                // here and "1" for the privacy link.
                startActivity(new Intent(mContext, ActivityAppTC.class).putExtra("from_which", "0"));
            }
        });

        txt_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, ActivityAppTC.class).putExtra("from_which", "1"));
            }
        });

        txt_signup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless every check in validData passes; a failed check has
                // already shown its message.
                if (validData())
                    doSignUpNormally();
            }
        });

        txt_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signUpFromFacebookAndGetDetails();
            }
        });
    }

    /**
     * Do normal sign up
     */
    private void doSignUpNormally() {
        NormalSignUpRequestModel signUpRequestModel = new NormalSignUpRequestModel();
        // The model gets the raw field text, not the trimmed text that validData checked.
        signUpRequestModel.setEmail_id(edit_txt_signup_email.getText().toString());
        signUpRequestModel.setUserName(edit_txt_signup_name.getText().toString());
        // Form sign-up sends a login type of the string "2", while the Facebook path sets an int
        // of 1 on its own model.
        signUpRequestModel.setLogin_type("2");
        signUpRequestModel.setMobile(edit_txt_signup_phone_number.getText().toString());
        signUpRequestModel.setPassword(edit_txt_signup_password.getText().toString());
        // Without a network nothing is posted and the spinner stays hidden, so the button can
        // simply be pressed again.
        if (Utils.isNetworkAvailable(mContext)) {
            signUpProgressBar.setVisibility(View.VISIBLE);
            // The reply arrives later as an event; getSignUpResponse, onGetResponseErrorFromAPI
            // and getRetrofitError each hide the spinner again.
            getBus().post(new PostNormalSignUpRequest(signUpRequestModel));
        }
    }


    /*
     *Validate data befor sign up
     */
    private boolean validData() {
        // Checks run in a fixed order and the first failure shows its message and returns, so the
        // user sees one error at a time.
        if (!(edit_txt_signup_name.getText().toString().trim().length() > 0)) {
            Utils.showError(mContext, mContext.getResources().getString(R.string.error_name));
            return false;
        }
        if (!(edit_txt_signup_email.getText().toString().trim().length() > 0)) {
            Utils.showError(mContext, mContext.getResources().getString(R.string.error_email));
            return false;
        }
        // The validator gets the untrimmed text, so an address with a trailing space passes the
        // blank check above and is judged as typed.
        if (!Utils.emailValidator(edit_txt_signup_email.getText().toString())) {
            Utils.showError(mContext, mContext.getResources().getString(R.string.error_email_valid));
            return false;
        }

        // The length is taken after trimming and must be exactly 10: "9876543210" passes, while
        // "98765 43210" is 11 characters because the inner space stays and is rejected.
        if (!(edit_txt_signup_phone_number.getText().toString().trim().length() == 10)) {
            Utils.showError(mContext, mContext.getResources().getString(R.string.error_mobile_range));
            return false;
        }

        if (!(edit_txt_signup_password.getText().toString().trim().length() > 0)) {
            Utils.showError(mContext, mContext.getResources().getString(R.string.error_password));
            return false;
        }

        // The two passwords are compared untrimmed, so "abc " and "abc" count as a mismatch even
        // though the check above trims.
        if (!edit_txt_signup_password.getText().toString().equals(edit_txt_signup_password_conf.getText().toString())) {
            Utils.showError(mContext, mContext.getResources().getString(R.string.error_password_not_match));
            return false;
        }
        if (!chk_box_t_c.isChecked()) {
            Utils.showError(mContext, mContext.getResources().getString(R.string.error_t_c));
            return false;
        }
        return true;
    }


    /**
     * SignUp from facebook and get facebook details.
     */
    private void signUpFromFacebookAndGetDetails() {
        // The static flag on ActivityLogIn is set to 2 before login starts; passBaseActivityResult
        // puts it back to 0 when the forwarded result arrives.
        ActivityLogIn.authType = 2;
        facebookUtils.login();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onSuccess(ResultModel resultModel) {
        // Only the Facebook flow reports success here; failures from the same flow go to onError.
        completeSignUpFromFb(resultModel);
    }

    private void completeSignUpFromFb(ResultModel resultModel) {
        // The picture URL is stored before the network check, so it is saved even when no sign-up
        // request is posted.
        saveFaceBookPicInPrefToShowInNavDrawer(resultModel.getPicture()); // user profile pic of facebook.
        FaceBookSignUpRequestModel signUpRequestModel = new FaceBookSignUpRequestModel();
        signUpRequestModel.setUserName(resultModel.getName());
        signUpRequestModel.setEmail_id(resultModel.getEmail());
        signUpRequestModel.setFacebook_id(resultModel.getId());
        signUpRequestModel.setLogin_type(1);
        if (Utils.isNetworkAvailable(mContext)) {
            signUpProgressBar.setVisibility(View.VISIBLE);
            getBus().post(new PostFbSignUpRequest(signUpRequestModel));
        }
    }

    /**
     * @param url facebook profile picture url
     */
    private void saveFaceBookPicInPrefToShowInNavDrawer(String url) {
        Utils.saveToPreferences(mContext, "user_pic", url);
    }

    @Override
    public void onError(Exception error) {
        // A Facebook failure only logs and hides the spinner; no message is shown to the user.
        Utils.Logger(mContext, "Info1", error + "");
        signUpProgressBar.setVisibility(View.GONE);
        error.printStackTrace();
    }

    @Subscribe
    public void passBaseActivityResult(SignUpActivityResult signUpActivityResult) {
        ActivityLogIn.authType = 0;
        // The request code, result code and data from the activity go to Facebook's callback
        // manager, which finishes the login and leads to onSuccess or onError.
        facebookUtils.callbackManager().onActivityResult(signUpActivityResult.getRequestCode(), signUpActivityResult.getResultCode(), signUpActivityResult.getData());
    }

    @Subscribe
    public void getSignUpResponse(SignUpResponse response) {
        // Spinner and messages are skipped once the host activity is finishing, to avoid touching
        // a screen that is closing.
        if (!((Activity) mContext).isFinishing())
            signUpProgressBar.setVisibility(View.GONE);
        // Status 1 is success; status 0 and any other value only show the server message when
        // there is one.
        if (response.getSignUpMainResponseModel().getStatus() == 1) {
            // Both the user id and the access token must be present; a status 1 reply missing
            // either one only hides the spinner and stores nothing.
            if (response.getSignUpMainResponseModel().getUserId() != null && response.getSignUpMainResponseModel().getAccesstoken() != null) {
                Utils.Logger(mContext, "USER_ID", response.getSignUpMainResponseModel().getUserId() + "");
                if (response.getSignUpMainResponseModel().getMessage() != null) {
                    if (!((Activity) mContext).isFinishing())
                        Utils.showError(mContext, response.getSignUpMainResponseModel().getMessage() + "");
                }
                // save the sign-up response to use it in the whole app.
                Utils.saveToPreferences(mContext, "user_id", response.getSignUpMainResponseModel().getUserId().intValue());
                Utils.saveToPreferences(mContext, "user_name", response.getSignUpMainResponseModel().getUserName());
                Utils.saveToPreferences(mContext, "user_type", response.getSignUpMainResponseModel().getLoginType().intValue());
                Utils.saveToPreferences(mContext, "access_token", response.getSignUpMainResponseModel().getAccesstoken());
                Utils.saveToPreferences(mContext, "email_id", response.getSignUpMainResponseModel().getEmail());
                Utils.saveToPreferences(mContext, "phone_number", response.getSignUpMainResponseModel().getMobile());
                Utils.saveToPreferences(mContext, "noti_status", response.getSignUpMainResponseModel().getPush_notification().intValue());
                Utils.Logger(mContext, "SgnUp", "SgnUp");
                // Other screens listening on the bus reload the home list and close the login
                // activity; setResult then needs the host to be an ActivityLogIn.
                getBus().post(new RefreshHomeList());
                getBus().post(new CloseLoginActivity());
                ((ActivityLogIn) mContext).setResult(Activity.RESULT_OK);
            }

        } else if (response.getSignUpMainResponseModel().getStatus() == 0) {
            if (response.getSignUpMainResponseModel().getMessage() != null) {
                if (!((Activity) mContext).isFinishing())
                    Utils.showError(mContext, response.getSignUpMainResponseModel().getMessage() + "");
            }
        } else {
            // Unknown statuses get the same handling as status 0.
            if (response.getSignUpMainResponseModel().getMessage() != null) {
                if (!((Activity) mContext).isFinishing())
                    Utils.showError(mContext, response.getSignUpMainResponseModel().getMessage() + "");
            }
        }
    }

    @Subscribe
    public void onGetResponseErrorFromAPI(ResponseError responseError) {
        if (!((Activity) mContext).isFinishing())
            signUpProgressBar.setVisibility(View.GONE);
        // API errors are shown through showErrorResponse, while network-level MobileTeerError
        // events in getRetrofitError use showError.
        if (!((Activity) mContext).isFinishing())
            Utils.showErrorResponse(mContext, responseError.getErrorMessage());
    }


    @Subscribe
    public void getRetrofitError(MobileTeerError error) {
        // Unlike the other handlers, this one hides the spinner without checking isFinishing; only
        // the message is guarded.
        signUpProgressBar.setVisibility(View.GONE);
        if (!((Activity) mContext).isFinishing())
            Utils.showError(mContext, error.getMessage());
    }

}
