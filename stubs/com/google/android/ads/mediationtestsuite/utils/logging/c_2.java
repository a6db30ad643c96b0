// Stand-in for an event of the mediation test suite's log (the suite is not served): a tab of its home screen was viewed.
package com.google.android.ads.mediationtestsuite.utils.logging;

public final class c_2 {
    public final int viewType;
    public final int action;

    public c_2(int viewType, int action) {
        this.viewType = viewType;
        this.action = action;
    }

    @Override
    public String toString() {
        return "tab view: type " + viewType + ", action " + action;
    }
}
