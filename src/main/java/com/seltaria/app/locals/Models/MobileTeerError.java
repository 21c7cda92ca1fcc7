/*
 * Holds two texts set once in the constructor. With no setters they cannot change after the error
 * is posted, and subscribers read the user-facing text through getMessage.
 */
package com.seltaria.app.locals.Models;

/**
 * Posted on the bus when a request fails before any answer arrives. message is the text shown to
 * the user; detail keeps the exception's own message.
 */
public class MobileTeerError {
    private String message;
    private String detail;

    public MobileTeerError(String message, String detail) {
        this.message = message;
        this.detail = detail;
    }

    public String getMessage() {
        return message;
    }
}
