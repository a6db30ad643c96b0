package com.google.firebase.crashlytics.internal.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Static helpers that callers across the app share.
 */
public final class e_2 {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Lowercase hex of the bytes, two digits each.
     */
    public static String P(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 255;
            chars[i * 2] = HEX_DIGITS[value >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[value & 15];
        }
        return new String(chars);
    }

    /**
     * SHA-1 of the text's UTF-8 bytes, as lowercase hex; empty when the digest is not available.
     */
    public static String h0(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            return P(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
