// Stand-in for the Google Mobile Ads SDK ad request (not served here).
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = NoFill.ERROR_CODE_NO_FILL;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
