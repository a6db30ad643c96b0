package com.zoho.desk.asap.api;

/**
 * An error from the help-center API or the SDK: a code (101 no network, 103 bad data, 104 no
 * data, 106 server error, or the HTTP status) and a message.
 */
public class ZDPortalException extends Exception {

    public final int errorCode;
    public final String errorMsg;

    public ZDPortalException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public ZDPortalException(String errorMsg) {
        this(106, errorMsg);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
