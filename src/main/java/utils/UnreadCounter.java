package utils;

import android.database.Cursor;

import com.zoho.livechat.android.provider.CursorUtility;

/** Unread messages over all of the visitor's conversations. */
public final class UnreadCounter {
    private UnreadCounter() {
    }

    public static int getUnreadCount() {
        if (CursorUtility.db == null) {
            return 0;
        }
        try (Cursor cursor = CursorUtility.d("SELECT SUM(UNREAD_COUNT) FROM SIQ_CONVERSATIONS")) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
