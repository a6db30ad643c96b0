package image.cache;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ui.activities.ChatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import utils.ChatUtils;

/**
 * The visitor chat's notifications (a new message of an agent, a chat the visitor was invited
 * to) and the stored copies of downloaded images.
 */
public final class ChatConstants {
    public static final Random random = new Random();
    /** The notification channel of the chat's messages. */
    public static final String channelId = "siq_chat_messages";

    private ChatConstants() {
    }

    /** A notification of a message of the chat chatId; tapping it opens that chat. */
    public static void showNotification(Context context, String chatId, String convId, String title, String text) {
        post(context, chatId, title, text, chatId.hashCode());
    }

    /** A notification of a chat the visitor was invited to; tapping it opens the invitation. */
    public static void notifyTrigger(Context context, String triggerKey, Object details, String title, String text) {
        post(context, "trigger_temp_chid", title, text, triggerKey != null ? triggerKey.hashCode() : 0);
    }

    private static void post(Context context, String chatId, String title, String text, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.livechat_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chid", chatId);
        intent.putExtra("mode", "SINGLETASK");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A random request code keeps each notification's extras apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, random.nextInt(), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        int icon = ChatUtils.getNotificationIcon() != 0 ? ChatUtils.getNotificationIcon() : R.drawable.salesiq_notification_small_default;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }

    /** Keeps a downloaded image under rootPath/appKey/folderName/fileName. */
    public static void saveBitmap(Context context, String appKey, String rootPath, String folderName, String fileName, Bitmap bitmap) {
        File folder = new File(new File(rootPath, appKey), folderName);
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        try (FileOutputStream output = new FileOutputStream(new File(folder, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        } catch (IOException ignored) {
        }
    }
}
