package notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.pelteno.recover.deleted.messages.MainActivity;
import com.pelteno.recover.deleted.messages.db.RecoveryDatabase;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A message kept by the old NotificationsDbHelper store is in "A1Recover" once MainActivity has run its migration. */
@RunWith(RobolectricTestRunner.class)
public class OldStoreMigrationTest {
    @Test
    public void oldRowsAreReadAfterMainActivityStarts() throws Exception {
        RecoveryDatabase.instance = null; // the singleton outlives a test's app
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences migrated = app.getSharedPreferences("migrateData", 0);
        migrated.edit().clear().commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        SQLiteDatabase old = new NotificationsDbHelper(controller.get()).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("username", "Ann");
        row.put("message", "see you at 8");
        row.put("created_at", "01/02/24 10:00 AM");
        row.put("is_deleted", "false");
        row.put("time_in_millis", "1000");
        row.put("sender_app", "com.whatsapp");
        old.insert("notifications_table", null, row);
        old.close();

        controller.setup();
        for (int i = 0; i < 400 && !migrated.getBoolean("databaseMigrated", false); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertTrue(migrated.getBoolean("databaseMigrated", false));
        NotificationDao dao = RecoveryDatabase.Companion.getInstance(app).getMessageDao();
        List<NotificationEntity> kept = Executors.newSingleThreadExecutor().submit(() -> dao.getGroupsBySenderApp("com.whatsapp")).get();
        assertEquals(1, kept.size());
        assertEquals("Ann", kept.get(0).groupName);
        assertEquals("see you at 8", kept.get(0).message);
        assertEquals(1000L, kept.get(0).timeStamp);
    }
}
