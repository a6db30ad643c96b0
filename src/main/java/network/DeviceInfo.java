package network;

import android.os.Build;

/**
 * The device's Android release, read once.
 */
public final class DeviceInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
