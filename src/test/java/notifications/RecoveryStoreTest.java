package notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelteno.recover.deleted.messages.db.RecoveryDatabase;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "A1Recover" store against the SQL the chat list and the conversation screen run. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryStoreTest {
    private static <T> T background(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void chatListGroupsConversationMarksSeenAndDeletes() throws Exception {
        com.pelteno.recover.deleted.messages.db.RecoveryDatabase.instance = null; // the singleton outlives a test's app
        NotificationDao dao = RecoveryDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).getMessageDao();
        long first = background(() -> dao.insert(new NotificationEntity(0, "Ann", "Ann", "hi", false, "01/02/24 10:00 AM", 1000L, "com.whatsapp")));
        background(() -> dao.insert(new NotificationEntity(0, "Ann", "Ann", "are you there", false, "01/02/24 10:01 AM", 2000L, "com.whatsapp")));
        background(() -> dao.insert(new NotificationEntity(0, "Bob", "Family", "dinner", false, "01/02/24 10:02 AM", 3000L, "com.whatsapp")));

        // The chat list's grouped query: one row per group and app.
        List<NotificationEntity> groups = background(() -> dao.load(RoomSQLiteQuery.acquire("WITH SortedNotifications AS ( SELECT * FROM notificationsTable ORDER BY time_in_millis DESC )SELECT n.* FROM SortedNotifications n INNER JOIN ( SELECT DISTINCT sender_app FROM SortedNotifications ) AS distinct_sender_apps ON n.sender_app = distinct_sender_apps.sender_app GROUP BY n.group_name, n.sender_app ORDER BY n.time_in_millis DESC", 0)));
        assertEquals(2, groups.size());
        List<NotificationEntity> byApp = background(() -> dao.getGroupsBySenderApp("com.whatsapp"));
        assertEquals("dinner", byApp.get(0).message);
        assertEquals("are you there", byApp.get(1).message);

        // Opening a conversation marks its group seen through the shared update statement.
        int updated = background(() -> {
            SupportSQLiteStatement statement = dao.updateStatement.acquire();
            statement.bindString(1, "Ann");
            try {
                return statement.executeUpdateDelete();
            } finally {
                dao.updateStatement.release(statement);
            }
        });
        assertEquals(2, updated);
        List<NotificationEntity> ann = background(() -> dao.getGroupsBySenderApp("com.whatsapp"));
        assertTrue(ann.get(1).isMessageSeen);
        assertFalse(ann.get(0).isMessageSeen);

        assertEquals(1, (int) background(() -> dao.delete(first)));
        assertEquals(0, (int) background(() -> dao.delete(first)));
    }
}
