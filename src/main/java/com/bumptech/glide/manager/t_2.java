package com.bumptech.glide.manager;

import java.util.ArrayDeque;

import androidx.emoji2.text.s_2;
import tasks.ListenerCall;

/** The completion listeners waiting on one task; g0 runs and removes them once it is complete. */
public final class t_2 {
    public final ArrayDeque<Object> calls = new ArrayDeque<>();

    public final void b0(Object call) {
        synchronized (calls) {
            calls.add(call);
        }
    }

    public final void g0(s_2 task) {
        while (true) {
            Object call;
            synchronized (calls) {
                call = calls.poll();
            }
            if (call == null) {
                return;
            }
            ((ListenerCall) call).run(task);
        }
    }
}
