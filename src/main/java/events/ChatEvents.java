package events;

import android.util.Log;

/** Reports the chat screens' events to the log. */
public final class ChatEvents {
    public static final ChatEvents instance = new ChatEvents();

    private ChatEvents() {
    }

    public static void dispatch(ChatEvent event, boolean immediate, String description) {
        Log.d("ChatEvents", "event " + event.type + (immediate ? " now: " : ": ") + description);
    }
}
