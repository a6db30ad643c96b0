package com.applovin.impl.sdk.c;

/** Outlined string building. */
public final class f_2 {
    private f_2() {
    }

    /** The builder's text followed by the exception's message. */
    public static String h(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    /** Appends the four texts in turn. */
    public static void x(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /** The builder's text followed by value and suffix. */
    public static String j(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Takes a value its callers compute and then drop; nothing is done with it. */
    public static void q(Object value) {
    }
}
