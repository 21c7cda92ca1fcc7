/*
 * The token text is a random UUID, not one issued by Facebook.
 */
package com.facebook;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's AccessToken (the sign-in service is not served): a new token
 * for the profile that signed in; GraphRequest reads that profile through it.
 */
public class AccessToken {
    private final String token = UUID.randomUUID().toString();
    final JSONObject profile;

    public AccessToken(JSONObject profile) {
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }
}
