package tls.platform;

import org.conscrypt.Conscrypt;

/**
 * Whether the Conscrypt security provider can be used here.
 */
public final class ConscryptSettings {
    public static final boolean supported = isAvailable();

    private static boolean isAvailable() {
        try {
            return Conscrypt.isAvailable();
        } catch (Throwable e) {
            return false;
        }
    }
}
