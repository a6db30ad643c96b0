/*
 * Holds the IDs of XML resources under prefix 0x7f18; Resources.getXml returns a parser over each
 * one.
 */
package com.pelteno.recover.deleted.messages;

public final class R$xml {
    public static final int backup_rules = 0x7f180001;
    public static final int data_extraction_rules = 0x7f180002;
    public static final int provider_paths = 0x7f180007;
    public static final int rc_defaults = 0x7f180008;

    private R$xml() {}
}
