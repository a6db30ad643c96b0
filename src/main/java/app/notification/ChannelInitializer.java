package app.notification;

/** Creates the notification channels the help posts to. */
public interface ChannelInitializer {
    void createChannels();
}
