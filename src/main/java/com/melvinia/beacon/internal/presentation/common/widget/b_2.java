package com.melvinia.beacon.internal.presentation.common.widget;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelteno.recover.deleted.messages.MainActivity;
import com.pelteno.recover.deleted.messages.db.RecoveryDatabase;
import com.pelteno.recover.deleted.messages.wapp.WAMsgByUserActivity;

import java.util.List;

import app.delegate.DeleteClickListener;
import app.delegate.MessageLoadTask;
import app.delegate.MultiDelegate;
import app.dispatch3.MultiModeAsyncTask;
import app.messages.MessageItem;
import app.notifications.ContentAdapter;
import app.ui6.ChatHistoryFragment;
import notifications.NotificationDao;
import notifications.NotificationEntity;
import notifications.NotificationsDbHelper;

/**
 * Deferred app work; kind picks it. 2 moves the messages of the first version's database into
 * notificationsTable once, 3 opens the conversation of a chat row, 4 shows a conversation's loaded
 * messages, 5 deletes one stored message.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public b_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                MainActivity activity = (MainActivity) a;
                NotificationDao dao = RecoveryDatabase.Companion.getInstance(activity).getMessageDao();
                if (activity.getDatabasePath("recoverDB1.db").exists()) {
                    SQLiteDatabase old = new NotificationsDbHelper(activity).getReadableDatabase();
                    try (Cursor cursor = old.query("notifications_table", null, null, null, null, null, "id")) {
                        while (cursor.moveToNext()) {
                            ContentValues row = new ContentValues();
                            android.database.DatabaseUtils.cursorRowToContentValues(cursor, row);
                            String user = text(row.getAsString("username"));
                            String time = row.getAsString("time_in_millis");
                            dao.insert(new NotificationEntity(0, user, user, text(row.getAsString("message")), true,
                                    text(row.getAsString("created_at")), time == null ? 0L : Long.parseLong(time),
                                    text(row.getAsString("sender_app"))));
                        }
                    } finally {
                        old.close();
                    }
                }
                ((SharedPreferences) b).edit().putBoolean("databaseMigrated", true).apply();
                return;
            }
            case 3: {
                ChatHistoryFragment fragment = (ChatHistoryFragment) ((MultiModeAsyncTask) a).target;
                MessageItem message = (MessageItem) b;
                Intent intent = new Intent(fragment.requireActivity(), WAMsgByUserActivity.class);
                intent.putExtra("groupName", message.title);
                intent.putExtra("senderApp", message.packageName);
                fragment.startActivity(intent);
                return;
            }
            case 4: {
                MessageLoadTask task = (MessageLoadTask) a;
                WAMsgByUserActivity activity = task.activity;
                List list = (List) b;
                activity.progressBar.setVisibility(View.GONE);
                activity.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                activity.adapter = new ContentAdapter(new MultiDelegate(5, task, list));
                activity.adapter.items = list;
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.recyclerView.setAdapter(activity.adapter);
                return;
            }
            default: {
                DeleteClickListener listener = (DeleteClickListener) a;
                MessageLoadTask task = (MessageLoadTask) listener.owner.owner;
                RecoveryDatabase.Companion.getInstance(task.activity).getMessageDao().delete((Long) b);
            }
        }
    }

    public static String text(String value) {
        return value == null ? "" : value;
    }
}
