// Stand-in for AppMetrica's billing utils provider (not served): the executor its billing tasks run on and the billing info manager.
package com.yandex.metrica.impl.ob;

import java.util.concurrent.Executor;

public final class q_2 {
    private final Executor executor;
    private final s_2 billingInfoManager;

    public q_2(Executor executor, s_2 billingInfoManager) {
        this.executor = executor;
        this.billingInfoManager = billingInfoManager;
    }

    public Executor a() {
        return executor;
    }

    public s_2 e() {
        return billingInfoManager;
    }
}
