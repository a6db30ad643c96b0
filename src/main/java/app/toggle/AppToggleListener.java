package app.toggle;

import app.model.AppIconItem;

/**
 * Told when an app row is acted on: the app list screen toggles it, the main screen opens its
 * chats. The item is null when a row was removed.
 */
public interface AppToggleListener {
    void onItemAction(AppIconItem appIconItem, int position);
}
