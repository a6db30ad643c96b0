package com.pelteno.recover.deleted.messages.listener;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.room.RoomSQLiteQuery;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelteno.recover.deleted.messages.AddKeywordsActivity;
import com.pelteno.recover.deleted.messages.MainActivity;
import com.pelteno.recover.deleted.messages.R;
import com.pelteno.recover.deleted.messages.db.RecoveryDatabase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import firestore.tasks.TaskRunnable;
import notifications.NotificationDao;
import notifications.NotificationEntity;
import recovery.RecursiveFileObserver;

/**
 * Receives the notifications of the monitored apps once the user grants notification access.
 * Each message is stored in notificationsTable; a message that holds a saved keyword, or comes
 * from a saved person, raises a keyword alert. It also keeps the media folder observer running.
 */
public class NotificationListener extends NotificationListenerService {
    public static final String ALERT_CHANNEL = "keyword_alert";

    public RecursiveFileObserver fileObserver;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        fileObserver = createFileObserver(this);
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 22));
    }

    @Override
    public void onDestroy() {
        if (fileObserver != null) {
            fileObserver.stopWatching();
        }
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        if (!monitoredPackages(this).contains(packageName)) {
            return;
        }
        Notification notification = sbn.getNotification();
        if ((notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        Bundle extras = notification.extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(text)) {
            return;
        }
        CharSequence conversation = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
        String sender = title.toString();
        String groupName = TextUtils.isEmpty(conversation) ? sender : conversation.toString();
        long postTime = sbn.getPostTime();
        String createdAt = new SimpleDateFormat("dd/MM/yy hh:mm a", Locale.getDefault()).format(new Date(postTime));
        NotificationEntity entity = new NotificationEntity(0, sender, groupName, text.toString(), false, createdAt, postTime, packageName);
        executor.execute(() -> store(this, entity));
    }

    /**
     * Stores the message unless it repeats the last one of its group (apps post a conversation
     * again when it is updated), then checks it against the saved keywords.
     */
    public static void store(Context context, NotificationEntity entity) {
        NotificationDao dao = RecoveryDatabase.Companion.getInstance(context).getMessageDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM notificationsTable WHERE group_name = ? AND sender_app = ? ORDER BY id DESC LIMIT 1", 2);
        query.bindString(1, entity.groupName);
        query.bindString(2, entity.app);
        List<NotificationEntity> last = dao.load(query);
        if (!last.isEmpty() && last.get(0).message.equals(entity.message) && last.get(0).sender.equals(entity.sender)) {
            return;
        }
        dao.insert(entity);
        String keyword = matchingKeyword(AddKeywordsActivity.loadKeywords(context), entity);
        if (keyword != null) {
            showKeywordAlert(context, keyword, entity);
        }
    }

    /** The first saved keyword found in the message, or a saved person matching the sender. */
    public static String matchingKeyword(List<String> keywords, NotificationEntity entity) {
        String message = entity.message.toLowerCase(Locale.ROOT);
        for (String keyword : keywords) {
            String k = keyword.toLowerCase(Locale.ROOT);
            if (message.contains(k) || entity.sender.toLowerCase(Locale.ROOT).equals(k)) {
                return keyword;
            }
        }
        return null;
    }

    public static void showKeywordAlert(Context context, String keyword, NotificationEntity entity) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(ALERT_CHANNEL,
                    context.getString(R.string.keywords), NotificationManager.IMPORTANCE_HIGH));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification alert = new NotificationCompat.Builder(context, ALERT_CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.keyword_alert_title, keyword))
                .setContentText(entity.sender + ": " + entity.message)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        manager.notify((int) (entity.timeStamp % Integer.MAX_VALUE), alert);
    }

    /**
     * The packages whose notifications are kept: WhatsApp always, and the apps switched on in the
     * monitored apps screen (saved under "appList"/"appData").
     */
    public static List<String> monitoredPackages(Context context) {
        ArrayList<String> packages = new ArrayList<>();
        String json = context.getSharedPreferences("appList", Context.MODE_PRIVATE).getString("appData", null);
        if (json != null) {
            List<String> saved = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (saved != null) {
                packages.addAll(saved);
            }
        }
        if (!packages.contains("com.whatsapp")) {
            packages.add("com.whatsapp");
        }
        return packages;
    }

    /**
     * Observes the media folders of the monitored apps and copies new media into
     * Download/MessageRecover.
     */
    public static RecursiveFileObserver createFileObserver(Context context) {
        String root = Environment.getExternalStorageDirectory().getPath();
        ArrayList<String> folders = new ArrayList<>();
        folders.add(root + "/WhatsApp/Media");
        for (String packageName : monitoredPackages(context)) {
            folders.add(root + "/Android/media/" + packageName);
        }
        File target = new File(root + File.separator + "Download" + File.separator + "MessageRecover");
        return new RecursiveFileObserver(folders, target);
    }
}
