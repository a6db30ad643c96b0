package to;

/** What posts the beacon's reply notifications (NotificationFactory). */
public interface NotificationProvider {
}
