// Stand-in for the sign-in SDK's argument checks (the SDK is not in the build).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzag {
    /** The text itself; empty or null text is refused. */
    public static String zzc(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }
}
