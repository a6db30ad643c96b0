// Stand-in for the AppLovin SDK's embedded video frame timing (not served): it follows the default display's refresh rate.
package com.applovin.exoplayer2.m;

import android.view.Display;

public final class m_2 {
    public float refreshRate;

    public static void a(m_2 helper, Display display) {
        helper.refreshRate = display != null ? display.getRefreshRate() : 0f;
    }

    public static final class b_2 {
        /** Told when the default display changes. */
        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
