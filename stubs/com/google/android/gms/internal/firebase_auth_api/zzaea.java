// Stand-in for Firebase Auth's internal record of a TOTP second factor (firebase-auth is not served).
package com.google.android.gms.internal.firebase_auth_api;

public class zzaea {
}
