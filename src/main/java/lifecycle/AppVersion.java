package lifecycle;

/** The version of the live chat's stored data; read before the chat's preferences are touched. */
public final class AppVersion {
    public static int versionCode = 1;

    private AppVersion() {
    }
}
