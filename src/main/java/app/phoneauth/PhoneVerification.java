/*
 * Immutable value pairing a phone number with its credential and a flag telling whether
 * verification completed automatically; PhoneCallbacks wraps it in a success result.
 */
package app.phoneauth;

import auth.credential.PhoneCredential;

public final class PhoneVerification {
    public final PhoneCredential credential;
    public final boolean isAutoVerified;
    public final String phoneNumber;

    public PhoneVerification(String str, PhoneCredential phoneAuthCredential, boolean z) {
        this.phoneNumber = str;
        this.credential = phoneAuthCredential;
        this.isAutoVerified = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class cls = obj.getClass();
        // Compares exact classes rather than using instanceof.
        if (PhoneVerification.class != cls) {
            return false;
        }
        PhoneVerification phoneVerification = (PhoneVerification) obj;
        // A null phoneNumber or credential on this object throws NullPointerException, as it also
        // does in hashCode.
        return this.isAutoVerified == phoneVerification.isAutoVerified && this.phoneNumber.equals(phoneVerification.phoneNumber) && this.credential.equals(phoneVerification.credential);
    }

    @Override
    public final int hashCode() {
        // Computes (credential + number * 31) * 31 + flag; for example, hashes 2 and 3 with flag
        // true give (2 + 93) * 31 + 1 = 2946.
        return ((this.credential.hashCode() + (this.phoneNumber.hashCode() * 31)) * 31) + (this.isAutoVerified ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PhoneVerification{mNumber='");
        sb.append(this.phoneNumber);
        sb.append("', mCredential=");
        sb.append(this.credential);
        sb.append(", mIsAutoVerified=");
        sb.append(this.isAutoVerified);
        sb.append('}');
        return sb.toString();
    }
}
