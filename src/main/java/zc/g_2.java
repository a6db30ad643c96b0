package zc;

/** The state of a messenger connection. */
public enum g_2 {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
