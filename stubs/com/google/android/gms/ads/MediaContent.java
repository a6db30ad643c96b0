// Stand-in for the Google Mobile Ads SDK media content (not served here).
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
