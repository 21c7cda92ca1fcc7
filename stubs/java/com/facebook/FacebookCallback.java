/*
 * Receives a login's outcome.
 */
package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookCallback (the sign-in service is not served).
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
