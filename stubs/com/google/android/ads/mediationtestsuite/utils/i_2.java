// Stand-in for the mediation test suite's state (not served): the ad unit lists that want a refresh, and whether its notice was declined.
package com.google.android.ads.mediationtestsuite.utils;

import java.util.ArrayList;

public final class i_2 {
    /** The ad unit lists shown, told to reload when the suite's data changes. */
    public static final ArrayList<Object> c = new ArrayList<>();
    /** Set once the user declines the suite's notice. */
    public static boolean g;

    private i_2() {
    }
}
