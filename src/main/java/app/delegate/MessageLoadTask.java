/*
 * Runs message database work for WAMsgByUserActivity off the main thread, with mode choosing the
 * job. Mode 0 executes the DAO's shared update statement for the activity's group name inside a
 * transaction and only logs the changed row count. Any other mode loads that group's rows for the
 * activity's sender app, newest first, and turns them into MessageItem objects. Mode 1 also shows
 * the progress bar first and posts a follow-up with the list one second after the load. The
 * activity supplies the database context, the query values and the views.
 */
package app.delegate;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelteno.recover.deleted.messages.db.RecoveryDatabase;
import com.pelteno.recover.deleted.messages.wapp.WAMsgByUserActivity;

import util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import notifications.NotificationDao;
import notifications.NotificationEntity;

import app.messages.MessageItem;



public final class MessageLoadTask extends AsyncTask {
    /**
     * 0 selects the update; any other value runs the query in doInBackground, but only 1 gets the
     * progress-bar and delayed-post steps.
     */
    public final int mode;
    public final WAMsgByUserActivity activity;

    public MessageLoadTask(WAMsgByUserActivity wAMsgByUserActivity, int i) {
        this.mode = i;
        this.activity = wAMsgByUserActivity;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        int i = this.mode;
        WAMsgByUserActivity wAMsgByUserActivity = this.activity;
        switch (i) {
            case 0:
                objArr = (Void[]) objArr;
                // An empty or null group name skips the update and returns null.
                if (!TextUtils.isEmpty(wAMsgByUserActivity.groupName)) {
                    NotificationDao notificationDao = RecoveryDatabase.Companion.getInstance(wAMsgByUserActivity).getMessageDao();
                    String groupName = wAMsgByUserActivity.groupName;
                    RoomDatabase database = notificationDao.db;
                    database.assertNotSuspendingTransaction();
                    // The statement is shared through the DAO, so the finally block below releases
                    // it whatever happens, returning it for reuse.
                    SupportSQLiteStatement acquire = ((SharedSQLiteStatement) notificationDao.updateStatement).acquire();
                    if (groupName == null) {
                        acquire.bindNull(1);
                    } else {
                        acquire.bindString(1, groupName);
                    }
                    // setTransactionSuccessful is reached only if executeUpdateDelete does not
                    // throw; endTransaction then commits, otherwise rolls back while the exception
                    // propagates.
                    notificationDao.db.beginTransaction();
                    int count;
                    try {
                        count = acquire.executeUpdateDelete();
                        notificationDao.db.setTransactionSuccessful();
                    } finally {
                        notificationDao.db.endTransaction();
                        ((SharedSQLiteStatement) notificationDao.updateStatement).release(acquire);
                    }
                    // count is the number of changed rows; 0 is only logged differently, not
                    // treated as an error.
                    if (count != 0) {
                        StringUtils.logMessage("updated", count, "dataupdate");
                    } else {
                        StringUtils.logMessage("unable update", count, "dataupdate");
                    }
                }
                return null;
            default:
                objArr = (Void[]) objArr;
                ArrayList result = new ArrayList();
                String groupName2 = wAMsgByUserActivity.groupName;
                if (!TextUtils.isEmpty(groupName2)) {
                    ArrayList messageItems = new ArrayList();
                    NotificationDao notificationDao2 = RecoveryDatabase.Companion.getInstance(wAMsgByUserActivity).getMessageDao();
                    String senderApp = wAMsgByUserActivity.senderApp;
                    // Placeholders bind by 1-based index: 1 is the group name, 2 the sender app. A
                    // null binds SQL NULL, which matches no row.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notificationsTable WHERE (group_name= ? AND sender_app= ?) ORDER BY time_in_millis DESC", 2);
                    if (groupName2 == null) {
                        query.bindNull(1);
                    } else {
                        query.bindString(1, groupName2);
                    }
                    if (senderApp == null) {
                        query.bindNull(2);
                    } else {
                        query.bindString(2, senderApp);
                    }
                    RoomDatabase database2 = notificationDao2.db;
                    database2.assertNotSuspendingTransaction();
                    Cursor cursor = DBUtil.query(database2, query, false, null);
                    ArrayList entities;
                    try {
                        // Indices are resolved once before the loop; a missing column throws
                        // IllegalArgumentException before any row is read.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                        int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                        int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int seenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_message_seen");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_in_millis");
                        int senderAppIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_app");
                        // Sized to the row count; nullable text columns become null, and
                        // is_message_seen maps any nonzero int to true.
                        entities = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                            String group = cursor.isNull(groupNameIndex) ? null : cursor.getString(groupNameIndex);
                            String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                            boolean seen = cursor.getInt(seenIndex) != 0;
                            String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                            entities.add(new NotificationEntity(id, username, group, message, seen, createdAt, cursor.getLong(timeIndex), cursor.isNull(senderAppIndex) ? null : cursor.getString(senderAppIndex)));
                        }
                    } finally {
                        // Runs even when reading fails, so the cursor is closed and the query
                        // returned to Room's pool.
                        cursor.close();
                        query.release();
                    }
                    Iterator it = entities.iterator();
                    while (it.hasNext()) {
                        NotificationEntity notificationEntity = (NotificationEntity) it.next();
                        // Entities keep their order, so items stay newest first; every item gets
                        // "" and "yes" as the two constant arguments.
                        messageItems.add(new MessageItem(notificationEntity.id, notificationEntity.sender, notificationEntity.message, notificationEntity.createdAt, "", "yes", notificationEntity.timeStamp, notificationEntity.app));
                    }
                    return messageItems;
                }
                // An empty group name yields an empty list, not null.
                return result;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        int i = this.mode;
        switch (i) {
            case 0:
            default:
                super.onPostExecute(obj);
                return;
            case 1:
                List list = (List) obj;
                super.onPostExecute(list);
                // onPostExecute runs on the main thread, so this Handler binds to its looper and
                // the follow-up with the list runs there 1000 ms later.
                new Handler().postDelayed(new com.melvinia.beacon.internal.presentation.common.widget.b_2(4, this, list), 1000L);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        int i = this.mode;
        WAMsgByUserActivity wAMsgByUserActivity = this.activity;
        switch (i) {
            case 0:
            default:
                super.onPreExecute();
                return;
            case 1:
                super.onPreExecute();
                // 0 is View.VISIBLE and 8 is View.GONE: the progress bar shows and the empty view
                // is hidden.
                wAMsgByUserActivity.progressBar.setVisibility(0);
                wAMsgByUserActivity.emptyView.setVisibility(8);
                return;
        }
    }
}
