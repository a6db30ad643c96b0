package settings;

/**
 * Where the document store's backend is: its host, and whether it is reached over TLS.
 */
public final class ConnectionInfo {
    public final Object host;
    public final boolean sslEnabled;

    public ConnectionInfo(String host, boolean sslEnabled) {
        this.host = host;
        this.sslEnabled = sslEnabled;
    }
}
