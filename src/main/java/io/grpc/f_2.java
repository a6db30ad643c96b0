package io.grpc;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;

/**
 * The live chat's shared state and small helpers: its preferences, fonts, the open chat's id and
 * screen measures.
 */
public final class f_2 {
    /** Regular, medium and monospace fonts of the chat screens. */
    public static Typeface o;
    public static Typeface p;
    public static Typeface q;
    /** The chat's preferences ("siq_session"), set by init. */
    public static SharedPreferences n;
    /** The id of the chat the visitor has open, "temp_chid" while none. */
    public static String m;
    /** True while one of the app's activities is started. */
    public static boolean l;

    private f_2() {
    }

    public static SharedPreferences I() {
        return n;
    }

    /** True once init has opened the preferences. */
    public static boolean a0() {
        return n != null;
    }

    /** dp to pixels. */
    public static int q(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int y() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int z() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** The launcher's position type: 1 floats and can be dragged. */
    public static int B() {
        return n == null ? 1 : n.getInt("launcher_position_type", 1);
    }

    /** The launcher's saved position, {-1, -1} before it was moved. */
    public static int[] C() {
        if (n == null) {
            return new int[]{-1, -1};
        }
        return new int[]{n.getInt("launcher_x", -1), n.getInt("launcher_y", -1)};
    }

    public static void A0(int[] position) {
        if (n != null) {
            n.edit().putInt("launcher_x", position[0]).putInt("launcher_y", position[1]).apply();
        }
    }

    /** The device, as named in the agent header. */
    public static String L() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The X-Pex-Agent header value. */
    public static String R() {
        return "LiveDesk/1.1(" + L().trim() + ";" + Build.VERSION.RELEASE + ")";
    }
}
