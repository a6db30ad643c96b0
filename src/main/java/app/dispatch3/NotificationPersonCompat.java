package app.dispatch3;

import android.app.Notification;
import android.app.Person;

/**
 * Helper for adding a {@link Person} to a {@link Notification.Builder}.
 */
public abstract class NotificationPersonCompat {

    /**
     * Adds the person to this notification.
     *
     * @param builder Builder on which to add the person
     * @param person The person to be added
     * @return Builder with the person added
     */
    public static Notification.Builder addPerson(
            Notification.Builder builder, Person person) {
        // Returns the builder the platform call returns, so calls can be chained. This overload
        // needs API 28.
        return builder.addPerson(person);
    }
}
