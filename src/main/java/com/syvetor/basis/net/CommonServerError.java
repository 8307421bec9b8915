package com.syvetor.basis.net;

/**
 * A failed answer of the SDK's server: the status and error code it sent, and the whole response text.
 */
public class CommonServerError extends StarbabaServerError {

    private int status;
    private int errorCode;
    private String response;

    public CommonServerError() {
    }

    public CommonServerError(String detail) {
        super(detail);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
