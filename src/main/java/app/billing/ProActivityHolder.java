/*
 * Holds one ProActivity reference, fixed when the holder is constructed.
 */
package app.billing;

import billing.pro.ProActivity;

public final class ProActivityHolder {
    public final ProActivity activity;

    public ProActivityHolder(ProActivity activity) {
        this.activity = activity;
    }
}
