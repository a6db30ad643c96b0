// Stand-in for AppMetrica's billing info sender (not served): it sends nothing, it stores the new records in the manager.
package com.yandex.metrica.impl.ob;

import java.util.Map;

public final class n_2 {
    public static final n_2 a = new n_2();

    /** Takes the records to send and all the records of one billing type; the manager keeps all of them. */
    public static void a(n_2 sender, Map toSend, Map all, String type, s_2 manager, Object timeProvider, int defaults) {
        manager.billingInfo.putAll(all);
        manager.billingInfo.putAll(toSend);
    }
}
