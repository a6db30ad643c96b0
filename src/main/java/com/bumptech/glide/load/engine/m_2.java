package com.bumptech.glide.load.engine;

/**
 * The crash report settings' feature flags: collect reports, collect ANRs, collect build ids.
 */
public final class m_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;

    public m_2(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.a = collectReports;
        this.b = collectAnrs;
        this.c = collectBuildIds;
    }
}
