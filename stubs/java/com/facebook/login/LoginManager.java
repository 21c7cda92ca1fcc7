/*
 * Fakes login: the posted activity result carries the profile from setProfile, or is cancelled
 * when there is none.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager (the sign-in service is not served): there is no
 * Facebook app or login dialog here. A login signs in the profile that setProfile was given (by
 * a test or a demo run) and is cancelled when none was given.
 */
public class LoginManager {
    private static final int REQUEST_CODE = 64206;
    private static final String EXTRA_PROFILE = "com.facebook.login.profile";
    private static final LoginManager INSTANCE = new LoginManager();

    private JSONObject profile;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the profile that the following logins sign in, in the Graph "me" form. An id of null
     * removes it, so that logins are cancelled.
     */
    public synchronized void setProfile(String id, String name, String email, String pictureUrl) {
        if (id == null) {
            profile = null;
            return;
        }
        try {
            profile = new JSONObject().put("id", id).putOpt("name", name).putOpt("email", email)
                    .put("picture", new JSONObject().put("data", new JSONObject()
                            .put("url", pictureUrl == null ? "" : pictureUrl)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The success result is built from the access token alone; the library's result also names
     * granted and denied permissions.
     */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerHandler(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onResult(int resultCode, Intent data) {
                String signedIn = data == null ? null : data.getStringExtra(EXTRA_PROFILE);
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                } else if (signedIn == null) {
                    callback.onError(new FacebookException("The login result carries no profile."));
                } else {
                    try {
                        callback.onSuccess(new LoginResult(new AccessToken(new JSONObject(signedIn))));
                    } catch (JSONException e) {
                        callback.onError(new FacebookException(e.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * The login answers on the main thread through callbackManager, as the login dialog's
     * activity result would; the activity would host that dialog and the permissions are not
     * checked.
     */
    public void logInWithReadPermissions(Activity activity, final CallbackManager callbackManager,
                                         Collection<String> permissions) {
        final Intent data = new Intent();
        // The profile is copied when the login starts, so a later setProfile does not change a
        // login already posted.
        synchronized (this) {
            if (profile != null) {
                data.putExtra(EXTRA_PROFILE, profile.toString());
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callbackManager.onActivityResult(REQUEST_CODE, data.hasExtra(EXTRA_PROFILE)
                        ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
            }
        });
    }
}
