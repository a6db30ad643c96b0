package settings;

import com.zoho.livechat.android.constants.UrlUtil;

/** The live chat's data center, taken from the app key's suffix. */
public final class Settings {
    public static UrlUtil.DataCenter dataCenter = UrlUtil.DataCenter.US;

    private Settings() {
    }
}
