package notifications;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcelable;
import android.util.Log;
import com.zoho.desk.asap.livechat.network.ZDGCDownloadService;
import com.zoho.desk.conversation.database.ZDChatLocalDataSource;
import com.zoho.desk.conversation.pojo.ZDMessage;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;
import zoho.livechat.download.SuccessCallback;

/**
 * Access to notificationsTable of the "A1Recover" database. Built once per database by
 * RecoveryDatabase_Impl; the two shared statements are NotificationQuery type 0 (mark a group
 * seen) and type 1 (delete one row by id).
 * Built by the chat's attachment download (ZDGCDownloadService) with a file name, it is instead that
 * download's success callback: the body is saved in the chat's attachments folder under that name,
 * and its layout's value becomes the file's path (ZDChatLocalDataSource.updateLayoutOnAttachmentDownloaded).
 */
public final class NotificationDao implements SuccessCallback {
    public final RoomDatabase db;
    public final EntityInsertionAdapter insertAdapter;
    public final SharedSQLiteStatement updateStatement;
    public final SharedSQLiteStatement deleteStatement;
    public Context service;
    public String fileName;

    public String messageId;
    public String layoutId;

    public NotificationDao(Context service, String fileName, Parcelable message, String layoutId) {
        // Not a DAO here: no database, adapter or statements.
        this.db = null;
        this.insertAdapter = null;
        this.updateStatement = null;
        this.deleteStatement = null;
        this.service = service;
        this.fileName = fileName;
        this.messageId = ((ZDMessage) message).getChat().getMessageId();
        this.layoutId = layoutId;
    }

    @Override
    public final void onSuccess(Response response) {
        Object body = response.body();
        if (!(body instanceof ResponseBody)) {
            return;
        }
        File folder = new File(service.getFilesDir(), "zd_chat_attachments");
        folder.mkdirs();
        File file = new File(folder, fileName);
        try (InputStream in = ((ResponseBody) body).byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("ZDGCDownloadService", "Saving the attachment failed", e);
            file.delete();
            return;
        }
        // The layout now holds the file's path, so the chat shows it as downloaded.
        ZDChatLocalDataSource store = ((ZDGCDownloadService) service).localDataSource;
        Completable.fromRunnable(() -> store.updateLayoutOnAttachmentDownloaded(messageId, layoutId, file.getAbsolutePath()))
                .subscribeOn(Schedulers.io()).subscribe();
    }

    public NotificationDao(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<NotificationEntity>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `notificationsTable` (`id`,`username`,`group_name`,`message`,`is_message_seen`,`created_at`,`time_in_millis`,`sender_app`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationEntity entity) {
                statement.bindLong(1, entity.id);
                statement.bindString(2, entity.sender);
                statement.bindString(3, entity.groupName);
                statement.bindString(4, entity.message);
                statement.bindLong(5, entity.isMessageSeen ? 1 : 0);
                statement.bindString(6, entity.createdAt);
                statement.bindLong(7, entity.timeStamp);
                statement.bindString(8, entity.app);
            }
        };
        this.updateStatement = new NotificationQuery(db, 0);
        this.deleteStatement = new NotificationQuery(db, 1);
    }

    public final long insert(NotificationEntity entity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long id = insertAdapter.insertAndReturnId(entity);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    public final int delete(long id) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, id);
        db.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
            deleteStatement.release(statement);
        }
    }

    /**
     * One row per group of the given app, the latest message of each, newest first.
     */
    public final List<NotificationEntity> getGroupsBySenderApp(String senderApp) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notificationsTable WHERE id IN (SELECT MAX(id) FROM notificationsTable WHERE sender_app = ? GROUP BY group_name) ORDER BY time_in_millis DESC", 1);
        query.bindString(1, senderApp);
        return load(query);
    }

    public final List<NotificationEntity> load(RoomSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            ArrayList<NotificationEntity> list = new ArrayList<>(cursor.getCount());
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int username = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int group = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
            int message = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int seen = CursorUtil.getColumnIndexOrThrow(cursor, "is_message_seen");
            int created = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "time_in_millis");
            int app = CursorUtil.getColumnIndexOrThrow(cursor, "sender_app");
            while (cursor.moveToNext()) {
                list.add(new NotificationEntity(cursor.getLong(id), cursor.getString(username), cursor.getString(group),
                        cursor.getString(message), cursor.getInt(seen) != 0, cursor.getString(created),
                        cursor.getLong(time), cursor.getString(app)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
