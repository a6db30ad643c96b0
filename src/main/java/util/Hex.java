package util;

/**
 * The hexadecimal digits (lower case) that hex strings are written with.
 */
public final class Hex {
    public static final char[] chars = "0123456789abcdef".toCharArray();
}
