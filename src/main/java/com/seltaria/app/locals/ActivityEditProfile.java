/*
 * Edits a stored profile: name, mobile and an email the user is told cannot be edited, all
 * prefilled from shared preferences along with a name label and a profile picture. The update
 * button validates name and mobile, then posts all three values on the shared Otto bus, and getBus
 * registers this activity at that point. On a success response, the returned name, email and
 * mobile are written back under the same preference keys that prefill the form, and a dialog
 * closes the screen. Failure responses and error events hide the progress bar and show a message.
 */
package com.seltaria.app.locals;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seltaria.app.locals.Events.EditProfile.PostRequestForEditProfile;
import com.seltaria.app.locals.Events.EditProfile.PostResponseEditProfile;
import com.seltaria.app.locals.Fonts.ButtonRobotoRegular;
import com.seltaria.app.locals.Fonts.EditTextRobotoRegular;
import com.seltaria.app.locals.Fonts.TextViewRobotoRegular;
import com.seltaria.app.locals.Models.EditProfileModel.Request.EditProfileRequestModel;
import com.seltaria.app.locals.Models.MobileTeerError;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.RoundedImageView;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class ActivityEditProfile extends AppCompatActivity {
    Toolbar toolbar;
    RoundedImageView profileImage;
    TextViewRobotoRegular userNameText;
    EditTextRobotoRegular nameEditText;
    EditTextRobotoRegular mobileEditText;
    EditTextRobotoRegular emailEditText;
    ButtonRobotoRegular updateButton;
    ProgressBar progressBar;
    private Bus mBus;

    /**
     * Registers on the shared bus lazily. The first call happens when the update request is
     * posted, so responses can only be received after that point. onDestroy leaves the bus.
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
        setContentView(R.layout.activity_edit_profile);
        init();
        onClickListners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only when mBus is set matches the lazy registration in getBus.
        if (mBus != null) {
            mBus.unregister(this);
        }
    }

    private void onClickListners() {

        // A tap only shows a notice that the email cannot be edited. The email in the request is
        // whatever text the field holds.
        emailEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(ActivityEditProfile.this, ActivityEditProfile.this.getString(R.string.msg_alert_email_not_editable), Toast.LENGTH_SHORT).show();
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (valid()) {
                    EditProfileRequestModel model = new EditProfileRequestModel();
                    // All three values are sent untrimmed, and the email is not validated on this
                    // screen.
                    model.setEmail_id(emailEditText.getText().toString());
                    model.setUserName(nameEditText.getText().toString());
                    model.setMobile(mobileEditText.getText().toString());
                    // With no network, nothing is posted and the progress bar stays hidden.
                    if (Utils.isNetworkAvailable(ActivityEditProfile.this)) {
                        progressBar.setVisibility(View.VISIBLE);
                        getBus().post(new PostRequestForEditProfile(model));
                    }
                }
            }
        });
    }

    /**
     * Name and mobile are checked in order, and the first failure stops the chain with a single
     * message. Email is not checked.
     */
    private boolean valid() {
        if (nameEditText.getText().toString().trim().length() <= 0) {
            Utils.showError(this,getResources().getString(R.string.error_name));
            return false;

        } else if (mobileEditText.getText().toString().trim().length() <= 0) {
            Utils.showError(this,getResources().getString(R.string.error_mobile));
            return false;

        }
        else if (mobileEditText.getText().toString().trim().length() != 10) {
            // Only the length is checked, after trimming. "98765 4321" trims to 10 characters and
            // passes even though it contains a space, while "987654321" has 9 and fails.
            Utils.showError(this,getResources().getString(R.string.error_mobile_range));
            return false;

        }


        return true;
    }

    private void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressBar = (ProgressBar) findViewById(R.id.editProfileProgressBar);
        profileImage = (RoundedImageView) findViewById(R.id.img_edit_profile_user);
        userNameText = (TextViewRobotoRegular) findViewById(R.id.txt_edit_profile_user_name);
        nameEditText = (EditTextRobotoRegular) findViewById(R.id.edit_txt_edit_profile_name);
        mobileEditText = (EditTextRobotoRegular) findViewById(R.id.edit_txt_edit_profile_mobile);
        emailEditText = (EditTextRobotoRegular) findViewById(R.id.edit_txt_edit_profile_email);
        updateButton = (ButtonRobotoRegular) findViewById(R.id.btn_chnage_edit_profile_update);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(R.string.title_edit_profile));
            setSupportActionBar(toolbar);
        }
        // setProfile runs last because it fills views that init has just looked up.
        setProfile();
    }

    private void setProfile() {
        // The same user_name key fills both the header label and the editable name field.
        userNameText.setText(Utils.getFromPreferences(ActivityEditProfile.this, "user_name"));
        nameEditText.setText(Utils.getFromPreferences(ActivityEditProfile.this, "user_name"));
        mobileEditText.setText(Utils.getFromPreferences(ActivityEditProfile.this, "phone_number"));
        emailEditText.setText(Utils.getFromPreferences(ActivityEditProfile.this, "email_id"));
        showProfilePicIfHave();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Subscribe
    public void getEditProfileCall(PostResponseEditProfile editProfileResponseModel) {
        if (editProfileResponseModel != null) {


            // Status 1 counts as success; any other status is treated as a failure.
            if (editProfileResponseModel.getEditProfileResponseModel().getStatus() == 1) {
                // The saved values come from the response, not from the form, so the next prefill
                // shows what the server returned.
                Utils.saveToPreferences(ActivityEditProfile.this, "user_name", editProfileResponseModel.getEditProfileResponseModel().getUserName());

                Utils.saveToPreferences(ActivityEditProfile.this, "email_id", editProfileResponseModel.getEditProfileResponseModel().getEmail());

                Utils.saveToPreferences(ActivityEditProfile.this, "phone_number", editProfileResponseModel.getEditProfileResponseModel().getMobile());


                progressBar.setVisibility(View.GONE);
                // The closing dialog needs a non-null message. A success without one leaves the
                // screen open with only the spinner hidden.
                if (editProfileResponseModel.getEditProfileResponseModel().getMessage() != null)
                    if (!isFinishing())
                        Utils.showMessageOKForCloseActivity(editProfileResponseModel.getEditProfileResponseModel().getMessage(), this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                finish();
                            }
                        }).show();

            } else {
                progressBar.setVisibility(View.GONE);
                // When the failure carries no message, the user sees nothing beyond the spinner
                // disappearing.
                if (editProfileResponseModel.getEditProfileResponseModel().getMessage() != null) {
                    if (!isFinishing())
                        Utils.showError(this, editProfileResponseModel.getEditProfileResponseModel().getMessage());
                }

            }


        }

    }

    @Subscribe
    public void onGetResponseErrorFromAPI(ResponseError responseError) {
        // The spinner is hidden even for a finishing activity; only the message depends on the
        // finishing check.
        progressBar.setVisibility(View.GONE);
        if (!isFinishing()) {
            Utils.showErrorResponse(this, responseError.getErrorMessage());
        }

    }

    @Subscribe
    public void getRetrofitError(MobileTeerError error) {
        // Same shape as the ResponseError handler, but it uses the MobileTeerError's message and
        // showError.
        progressBar.setVisibility(View.GONE);
        if (!isFinishing()) {
            Utils.showError(this, error.getMessage());
        }


    }

    private void showProfilePicIfHave() {
        // The picture is loaded only when the stored user_pic value is non-null and non-empty.
        // Otherwise the view keeps the image from the layout.
        if (Utils.getFromPreferences(ActivityEditProfile.this, "user_pic") != null && !Utils.getFromPreferences(ActivityEditProfile.this, "user_pic").equalsIgnoreCase("")) {

            // Glide loads the value as a bitmap into the rounded view, showing profile_image while
            // loading and again if the load fails.
            Glide.with(this).asBitmap().load(Utils.getFromPreferences(ActivityEditProfile.this, "user_pic")).apply(new RequestOptions().placeholder(Utils.setDrawable(ActivityEditProfile.this, R.drawable.profile_image))
                    .error(Utils.setDrawable(ActivityEditProfile.this, R.drawable.profile_image))).into(profileImage);

        }


    }
}
