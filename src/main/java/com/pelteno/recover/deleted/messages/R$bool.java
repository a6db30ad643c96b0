/*
 * Holds the IDs of boolean resources. The true or false values live in the resource table and are
 * read with Resources.getBoolean, so they can differ per device configuration.
 */
package com.pelteno.recover.deleted.messages;

public final class R$bool {
    public static final int ads_enabled = 0x7f050003;
    public static final int ads_remote_config_enabled = 0x7f050004;
    public static final int in_app_available = 0x7f05000d;
    public static final int pro_new_screen = 0x7f050015;
    public static final int fenteno_screen_for_dialogs = 0x7f050016;
    public static final int trial_activity_enabled = 0x7f05001c;

    private R$bool() {}
}
