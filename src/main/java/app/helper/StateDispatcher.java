package app.helper;

/** The security token's state: region, app id, the token got, and the status of the last request. */
public final class StateDispatcher {
    public static int region;
    public static String appId;
    public static String token;
    public static int status;

    /** The token got so far, or the status when there is none. */
    public static Object currentResult() {
        return token != null ? token : Integer.valueOf(status);
    }
}
