package config;

/**
 * The settings a chat session holder starts with.
 */
public final class SessionConfig {
    public static final SessionConfig DEFAULT = new SessionConfig();

    private SessionConfig() {
    }
}
