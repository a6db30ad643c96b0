/*
 * Singleton with no fields that the parser returns when a payload has no usable action.
 */
package app.notification;

import com.bumptech.glide.e_2;

public final class NoNotification extends e_2 {
    public static final NoNotification INSTANCE = new NoNotification();
}
