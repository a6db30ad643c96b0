/*
 * Conscrypt version checks: isConscryptRequired returns ConscryptSettings.supported, and
 * isConscryptAtLeast2_1 compares major, then minor, then patch. So 2.0.9 gives false, while 2.1.0
 * and 3.0.0 give true.
 */
package tls.platform;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {
    public static boolean isConscryptRequired() {
        return ConscryptSettings.supported;
    }

    public static boolean isConscryptAtLeast2_1() {
        Conscrypt.Version version = Conscrypt.version();
        if (version.major() != 2) {
            return version.major() > 2;
        }
        if (version.minor() != 1) {
            return version.minor() > 1;
        }
        return version.patch() >= 0;
    }
}
