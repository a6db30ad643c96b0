package listeners;

import java.util.Map;

/** Told which time zone the visitor picked in the time zone list, or that the list was left. */
public interface SelectionListener {
    void onCancel();

    void onChatInfo(Map timezone);
}
