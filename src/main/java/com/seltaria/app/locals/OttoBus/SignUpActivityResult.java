/*
 * Groups a request code, a result code and an Intent into one mutable holder, so all three travel
 * together as a single object.
 */
package com.seltaria.app.locals.OttoBus;

import android.content.Intent;

public class SignUpActivityResult {
    int requestCode;
    Intent data;
    int resultCode;

    /**
     * The parameter order is requestCode, resultCode, data, unlike the field order, and each value
     * is stored as passed without checks.
     */
    public SignUpActivityResult( int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.data = data;
        this.resultCode = resultCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Intent getData() {
        return data;
    }

    public void setData(Intent data) {
        this.data = data;
    }
}
