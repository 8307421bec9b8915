package com.talratra.guang.base.net;

/**
 * Base of the models a server answer is read into (gson): whether the call succeeded and the server's code.
 */
public class BaseModel {

    private boolean success;
    private int code;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
