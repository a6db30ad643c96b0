package com.yandex.metrica;

/** Runs its task (b) when the reporter starts. */
public final class g_2 {
    /** A task. */
    public interface a_ {
        void a();
    }

    public final a_ b;

    public g_2(a_ task) {
        this.b = task;
    }
}
