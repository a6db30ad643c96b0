/*
 * Static string helpers that concatenate values with StringBuilder, plus small helpers for
 * formatting, logging, config building, flag reading and hash mixing.
 */
package app.support;

import callbacks.ClearedCallback;
import core.ConfigBuilder;
import flags.FlagSource;
import logging.LogWriter;
import model.BuildResult;

import java.util.Arrays;
import java.util.List;

import org.threeten.bp.temporal.TemporalField;

public abstract class StringExtKt {
    public static String concatIntString(String str, int i2, String str2) {
        return new StringBuilder(str).append(i2).append(str2).toString();
    }

    public static String concatIntStringInt(String str, int i2, String str2, int i3) {
        return new StringBuilder(str).append(i2).append(str2).append(i3).toString();
    }

    public static String concatLong(String str, long j2) {
        return new StringBuilder(str).append(j2).toString();
    }

    public static String concatStrings(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    public static String concatTemporal(String str, TemporalField field) {
        return new StringBuilder(str).append(field).toString();
    }

    /**
     * The int and long overloads only delegate to concatWithInt and concatLong.
     */
    public static String concat(String str, int i2) {
        return concatWithInt(str, i2);
    }

    public static String concat(String str, long j2) {
        return concatLong(str, j2);
    }

    public static String concatWithInt(String str, int i2) {
        return new StringBuilder(str).append(i2).toString();
    }

    public static String appendListAndChar(StringBuilder sb, List<?> list, char c2) {
        // The list is appended through its toString form, for a standard list such as [a, b],
        // followed by the character.
        sb.append((Object) list);
        sb.append(c2);
        return sb.toString();
    }

    public static String formatChecked(Object[] objArr, int i2, String str, String str2) {
        // Only the first i2 arguments reach the format; a larger i2 pads with nulls and a negative
        // one throws NegativeArraySizeException.
        String formatted = String.format(str, Arrays.copyOf(objArr, i2));
        return formatted;
    }

    public static StringBuilder appendMixed(String str, int i2, String str2, int i3, String str3) {
        return new StringBuilder(str).append(i2).append(str2).append(i3).append(str3);
    }

    public static StringBuilder appendFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static BuildResult buildFromConfig(ClearedCallback clearedCallback, ConfigBuilder builder) {
        // The callback's value is applied before build(), so the result reflects it.
        builder.apply(clearedCallback.value());
        return builder.build();
    }

    public static void appendClassName(Class<?> cls, StringBuilder sb, String str) {
        // The name and str are joined with no separator, so any spacing must be in str.
        sb.append(cls.getName());
        sb.append(str);
    }

    public static void reportMessage(String str, String str2, String str3) {
        // str3 goes to LogWriter.write as its first argument and str plus str2 as its second.
        LogWriter.write(str3, new StringBuilder(str).append(str2).toString());
    }

    public static boolean getBooleanChecked(FlagSource source, int i2, String str) {
        Boolean value = source.get(i2);
        // Unboxing a null from the source throws NullPointerException.
        return value;
    }

    public static int hashCombine(String str, int i2, int i3) {
        // For "a" (hash 97), i2 1 and i3 31 the result is (97 + 1) * 31 = 3038; overflow wraps
        // silently.
        return (str.hashCode() + i2) * i3;
    }

    public static int hashCombineList(List<?> list, int i2, int i3) {
        return (list.hashCode() + i2) * i3;
    }
}
