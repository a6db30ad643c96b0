package tracking;

/** The tracking code of the app list's events; read before each event is logged. */
public final class TrackingInfo {
    public static int code;
}
