/*
 * Holds four int keys, from backup_rules at 2132279297 to remote_config_defaults at 2132279305, in
 * a class that can't be instantiated.
 */
package com.selrivio.ads_module;

public final class R$xml {
    public static final int backup_rules = 2132279297;
    public static final int data_extraction_rules = 2132279298;
    public static final int network_security_config = 2132279302;
    public static final int remote_config_defaults = 2132279305;

    private R$xml() {
    }
}
