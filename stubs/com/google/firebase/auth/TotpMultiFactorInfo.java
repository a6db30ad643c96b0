// Stand-in for Firebase Auth's TOTP second factor (firebase-auth is not served).
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzaea;

public class TotpMultiFactorInfo extends MultiFactorInfo {
    public final zzaea totpInfo;

    public TotpMultiFactorInfo(String uid, String displayName, long enrollmentTimestamp, zzaea totpInfo) {
        super(uid, displayName, enrollmentTimestamp);
        this.totpInfo = totpInfo;
    }
}
