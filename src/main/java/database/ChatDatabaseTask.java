package database;

/**
 * A scheduled token refresh: the refresher whose back-off a failure moves on.
 */
public final class ChatDatabaseTask {
    public final Object refresher;

    public ChatDatabaseTask(Object refresher) {
        this.refresher = refresher;
    }
}
