package runtime;

import okhttp3.internal.platform.Platform;

/** A major and minor version pair, and whether the code runs on Android (OkHttp's platform check). */
public final class VersionInfo {
    public final int major;
    public final int minor;

    public VersionInfo(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public static boolean isAndroid() {
        return Platform.Companion.isAndroid();
    }
}
