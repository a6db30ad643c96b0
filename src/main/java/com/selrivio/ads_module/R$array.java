/*
 * Holds a single int identifier constant, store_list, in a final class with no instances.
 */
package com.selrivio.ads_module;

public final class R$array {
    public static final int store_list = 2130903045;

    private R$array() {
    }
}
