// Stand-in for Firebase Auth's internal record of one enrolled second factor (firebase-auth is not served).
package com.google.android.gms.internal.firebase_auth_api;

public class zzadk {
    private final String uid;
    private final String displayName;
    private final long enrolledAt;
    private final String phoneNumber;
    private final zzaea totpInfo;

    public zzadk(String uid, String displayName, long enrolledAt, String phoneNumber, zzaea totpInfo) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrolledAt = enrolledAt;
        this.phoneNumber = phoneNumber;
        this.totpInfo = totpInfo;
    }

    public long zza() {
        return enrolledAt;
    }

    public zzaea zzc() {
        return totpInfo;
    }

    public String zzd() {
        return displayName;
    }

    public String zze() {
        return uid;
    }

    public String zzf() {
        return phoneNumber;
    }
}
