// Stand-in for the AppLovin MAX SDK error (not served here).
package com.applovin.mediation;

public final class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getMediatedNetworkErrorMessage() { return ""; }
    /** No waterfall ran, since nothing was asked of any network. */
    public Object getWaterfall() { return null; }
}
