// Stand-in for the sign-in SDK's App Check token result (the SDK is not in the build): an error text or a token.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzvx {
    public final String error;
    public final String token;

    public zzvx(String error, String token) {
        this.error = error;
        this.token = token;
    }

    public String zza() {
        return error;
    }

    public String zzb() {
        return token;
    }
}
