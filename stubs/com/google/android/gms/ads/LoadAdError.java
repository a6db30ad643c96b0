// Stand-in for the Google Mobile Ads SDK load error (not served here).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final Object responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, Object responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    public Object getResponseInfo() { return responseInfo; }
}
