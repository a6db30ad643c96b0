package androidx.emoji2.text;

import utils.ChatUtils;

/** The live chat's main-thread tasks by kind; kind 7 shows the launcher again on the current screen. */
public final class p_2 implements Runnable {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ChatUtils.refreshLauncher();
        }
    }
}
