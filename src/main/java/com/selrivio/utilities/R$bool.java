/*
 * Integer identifiers for boolean resources, read at runtime with Resources.getBoolean; the
 * private constructor blocks instantiation.
 */
package com.selrivio.utilities;

public final class R$bool {
    public static final int exit_paywall_dialog = 2131034122;

    public static final int manage_ext_storage_enabled = 2131034127;

    public static final int oldFreeTrial = 2131034129;

    public static final int fenteno_screen_for_dialogs = 2131034134;

    public static final int show_ui_v2 = 2131034137;

    private R$bool() {
    }
}
