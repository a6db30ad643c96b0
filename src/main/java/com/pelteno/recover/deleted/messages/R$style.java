/*
 * Holds the IDs of style and theme resources under prefix 0x7f15, which are applied with setTheme
 * or passed to dialog and view constructors.
 */
package com.pelteno.recover.deleted.messages;

public final class R$style {
    public static final int BottomSheetDialog = 0x7f150145;
    public static final int SwitchCompatStyle = 0x7f1502fe;
    public static final int Theme_MsgRecover = 0x7f150412;
    public static final int ZohoTheme = 0x7f150653;
    public static final int bottomSheetStyleWrapper = 0x7f150655;
    public static final int text_style_urbanist_13_black = 0x7f150719;

    private R$style() {}
}
