/*
 * The message is fixed in the constructor and only read through getErrorMessage, so every
 * subscriber sees the same text.
 */
package com.seltaria.app.locals.Services;

/**
 * Posted on the bus when the server answers with a non-2xx status. Holds only the HTTP reason
 * message, which the screens show through Utils.showErrorResponse.
 */
public class ResponseError {
    private String errorMessage;

    public ResponseError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
