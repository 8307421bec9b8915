package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/**
 * The ad SDK's server answered with a code other than success: the code and message it sent.
 */
public class YGServerError extends VolleyError {

    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
