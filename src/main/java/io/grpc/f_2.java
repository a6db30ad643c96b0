package io.grpc;

import android.content.Context;

import com.selrivio.ads_module.R;

/**
 * Placement ids of the ad networks, read from the string resources. "NA" means the network has
 * no placement of that kind.
 */
public final class f_2 {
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
