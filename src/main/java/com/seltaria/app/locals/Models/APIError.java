/*
 * Read-only error record of a status code and message, with fields set from outside, for example
 * by APIError$$Parcelable through reflection.
 */
package com.seltaria.app.locals.Models;

import org.parceler.Parcel;

@Parcel
public class APIError {
    private int statusCode;
    private String message;

    public APIError() {
    }

    public int status() {
        return statusCode;
    }

    public String message() {
        return message;
    }
}
