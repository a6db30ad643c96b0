package com.selrivio.utilities;

/**
 * Integer identifiers for style resources, applied as a theme or style argument, such as a dialog
 * theme.
 */
public final class R$style {
    public static final int MyDialog = 2132083153;

    public static final int RatingBarNew = 2132083207;

    public static final int RatingSubmitFeedbackButton = 2132083208;

    private R$style() {
    }
}
