/*
 * Wraps the Facebook SDK login so a screen gets one ResultModel or one error through its
 * ResultInterface. The constructor registers a callback on the LoginManager against this
 * instance's own CallbackManager, and login() starts a read-permission login with that same
 * manager. A successful login does not report yet: it starts an asynchronous Graph "me" request,
 * and that request's callback builds the ResultModel. The owning screen must pass its activity
 * results to callbackManager(), or none of the login callbacks run.
 */
package com.seltaria.app.locals.Utils;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.seltaria.app.locals.CommonResultModels.ResultModel;
import com.seltaria.app.locals.Commoninterfaces.ResultInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Facebook login for the sign-in and sign-up tabs. login() asks for the public profile and
 * e-mail, the profile is then read with a Graph "me" request and handed to the ResultInterface as
 * a ResultModel. A cancelled login, a login error or an unreadable profile reaches onError.
 */
public class FacebookUtils {

    private Activity activity;
    private ResultInterface resultInterface;
    private CallbackManager callbackManager;

    public FacebookUtils(Activity activity, ResultInterface resultInterface) {
        this.activity = activity;
        this.resultInterface = resultInterface;
        callbackManager = CallbackManager.Factory.create();
        // The callback is tied to this instance's callbackManager, which is also the manager
        // login() passes in, so only logins started here reach it.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only the token is used here; the caller hears nothing until the profile request
                // below completes.
                getProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                // Cancel is turned into an Exception so callers handle it on the same onError path
                // as a real failure.
                FacebookUtils.this.resultInterface.onError(new Exception("Facebook login cancelled."));
            }

            @Override
            public void onError(FacebookException error) {
                FacebookUtils.this.resultInterface.onError(error);
            }
        });
    }

    public void login() {
        LoginManager.getInstance().logInWithReadPermissions(activity, callbackManager, Arrays.asList("public_profile", "email"));
    }

    /**
     * The fragments pass their activity results on to this manager.
     */
    public CallbackManager callbackManager() {
        return callbackManager;
    }

    private void getProfile(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    // E-mail is missing when the user has none or did not share it.
                    ResultModel resultModel = new ResultModel();
                    // id and picture are read with getString/getJSONObject, so a missing one
                    // throws JSONException and goes to onError; name and email use optString and
                    // come back empty when absent.
                    resultModel.setId(object.getString("id"));
                    resultModel.setName(object.optString("name"));
                    resultModel.setEmail(object.optString("email"));
                    // The url sits two levels down, under picture then data, because of the
                    // picture.type(large) field asked for below.
                    resultModel.setPicture(object.getJSONObject("picture").getJSONObject("data").getString("url"));
                    resultInterface.onSuccess(resultModel);
                } catch (JSONException e) {
                    resultInterface.onError(e);
                }
            }
        });
        Bundle parameters = new Bundle();
        // Only these fields come back, so a field read in onCompleted must also be listed here.
        parameters.putString("fields", "id,name,email,picture.type(large)");
        request.setParameters(parameters);
        // Returns at once; the ResultModel or error arrives later in onCompleted.
        request.executeAsync();
    }
}
