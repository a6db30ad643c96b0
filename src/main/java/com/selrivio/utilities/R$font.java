package com.selrivio.utilities;

/**
 * Integer identifiers for font resources, loaded with ResourcesCompat.getFont; the private
 * constructor blocks instantiation.
 */
public final class R$font {
    public static final int cairo = 2131296256;

    public static final int lato_bold = 2131296262;

    public static final int lato_regular = 2131296263;

    public static final int urbanist_extra_bold = 2131296271;

    public static final int urbanist_medium = 2131296272;

    public static final int urbanist_regular = 2131296273;

    private R$font() {
    }
}
