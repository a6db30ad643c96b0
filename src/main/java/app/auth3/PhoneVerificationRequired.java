package app.auth3;

/**
 * Error carrying a phone number that still requires verification.
 */
public final class PhoneVerificationRequired extends v5.g_2 {
    public final String phoneNumber;

    /**
     * Passes 4 and a fixed message up; the number is kept for the caller.
     */
    public PhoneVerificationRequired(String phoneNumber) {
        super(4, "Phone number requires verification.");
        this.phoneNumber = phoneNumber;
    }
}
