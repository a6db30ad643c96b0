package io.grpc;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.content.Context;
import com.selrivio.ads_module.R;

/**
 * Shared static helpers that callers of several parts reach under this one name: the live chat's
 * state (preferences, fonts, the open chat's id, screen measures) and the ad placement ids read from
 * the string resources ("NA" where a network has no placement of that kind).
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

    /** The placement of a native ad of the given type (10000 default, 10001 small, 10002 medium templates). */
    public static String D(Context context, int adType, String network) {
        boolean admob = "ADMOB".equals(network);
        if (!admob && !"APPLOVIN".equals(network)) {
            return "NA";
        }
        int id;
        switch (adType) {
            case 10000:
                id = admob ? R.string.admob_native_template_default_placement : R.string.applovin_native_template_default_placement;
                break;
            case 10001:
                id = admob ? R.string.admob_native_template_small_placement : R.string.applovin_native_template_small_placement;
                break;
            case 10002:
                id = admob ? R.string.admob_native_template_medium_placement : R.string.applovin_native_template_medium_placement;
                break;
            default:
                id = admob ? R.string.admob_native : R.string.applovin_native_;
        }
        return placement(context, id);
    }

    /** The placement of the network for one format: INTER, BANNER, APPOPEN, APPOPENINTENT, NATIVE, NATIVEBANNER or REWARDED. */
    public static String H(Context context, String network, String format) {
        int id = 0;
        if ("ADMOB".equals(network)) {
            switch (format) {
                case "INTER": id = R.string.admob_inter; break;
                case "BANNER": id = R.string.admob_banner; break;
                case "APPOPEN":
                case "APPOPENINTENT": id = R.string.admob_app_open; break;
                case "NATIVE": id = R.string.admob_native; break;
                case "NATIVEBANNER": id = R.string.admob_native_banner; break;
                case "REWARDED": id = R.string.admob_rewarded; break;
            }
        } else if ("APPLOVIN".equals(network)) {
            switch (format) {
                case "INTER": id = R.string.applovin_inter_; break;
                case "BANNER": id = R.string.applovin_banner_; break;
                case "APPOPEN": id = R.string.applovin_app_open; break;
                case "APPOPENINTENT": id = R.string.applovin_app_open_intent; break;
                case "NATIVE": id = R.string.applovin_native_; break;
                case "NATIVEBANNER": id = R.string.applovin_native_banner; break;
                case "REWARDED": id = R.string.applovin_rewarded; break;
            }
        }
        return id == 0 ? "NA" : placement(context, id);
    }

    private static String placement(Context context, int id) {
        if (context == null) {
            return "NA";
        }
        String value = context.getString(id);
        return value.isEmpty() ? "NA" : value;
    }
}
