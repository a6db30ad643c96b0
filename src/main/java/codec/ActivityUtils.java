package codec;

import com.google.zxing.datamatrix.encoder.c_2;

/**
 * The Data Matrix encoders' character tests and look-ahead.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isExtendedAscii(char c) {
        return c >= 128 && c <= 255;
    }

    public static int lookAheadTest(String message, int start, int currentMode) {
        return c_2.lookAheadTest(message, start, currentMode);
    }

    public static void illegalCharacter(char c) {
        String hex = Integer.toHexString(c);
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + "0000".substring(0, 4 - hex.length()) + hex + ')');
    }
}
