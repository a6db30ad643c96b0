/*
 * Immutable holder that pairs SdkSettings, stored as users, with a NotificationApi, stored as
 * notifications; it has no behavior.
 */
package chat;

import app.beacon.SdkSettings;
import network.NotificationApi;

public final class ChatServices {
    public final NotificationApi notifications;
    public final SdkSettings users;

    public ChatServices(SdkSettings sdkSettings, NotificationApi notificationApi) {
        this.notifications = notificationApi;
        this.users = sdkSettings;
    }
}
