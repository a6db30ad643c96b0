// Stand-in for AppMetrica's billing monitor configuration (not served), as BillingSetupListener is handed it; nothing of it is read.
package com.yandex.metrica.impl.ob;

public final class p_2 {
}
