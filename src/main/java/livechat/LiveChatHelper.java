/*
 * Holds process-wide static chat state and helpers that act on it. startRetryThread runs one
 * shared retry thread, but only while the connection, initialization and session checks all pass.
 * markFailedAndRefresh sets qualifying messages to the failure status, then broadcasts a local
 * intent asking for the chat list to refresh. elapsedSinceStoredTime measures the time since a
 * stored timestamp.
 */
package livechat;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.widget.x3_2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import model.MessageMeta;
import com.zoho.livechat.android.provider.ZohoLDContract;
import concurrency.threads.ChatAdapter;
import image.cache.AppContext;
import io.grpc.f_2;
import app.chat.transfer.ChatState;
import app.chat2.UtsMessageHandler;
import chat.network.VisitorRequestThread2;
import providers.MessagesProvider;

import java.util.HashMap;

import utils.ChatUtils;

public abstract class LiveChatHelper {
   public static UtsMessageHandler utsMessageHandler;
   public static MessageMeta chatSession;
   public static x3_2 actionBarHost;
   public static VisitorRequestThread2 requestThread;
   /**
    * Keyed by the Integer hashCode of each activity, as removeActivity expects.
    */
   public static final HashMap activeActivities = new HashMap();
   public static final ChatAdapter retryThread = new ChatAdapter(4);
   public static final image.cache.ChatInfo lock = new image.cache.ChatInfo();
   public static boolean sending = false;

   public static void startRetryThread() {
      try {
         if(ChatUtils.isConnected() && ChatUtils.isInitialized() && ChatUtils.isSessionValid()) {
            Thread thread = retryThread;
            // A thread that has not yet been started reports not alive, so the first qualifying
            // call starts it. Later calls while it runs use ChatAdapter.wake instead.
            if(!thread.isAlive()) {
               thread.start();
            } else {
               ChatAdapter.wake();
            }
         }
      } catch (Exception e) {
         boolean logEnabled = ChatState.debugEnabled;
      }
   }

   public static Long elapsedSinceStoredTime() {
      // The value stored under stime defaults to "0". For example, a stored value of 1000 with a
      // current time of 5000 returns 4000, and with nothing stored the result is the current time
      // in milliseconds. A non-numeric stored value makes Long.valueOf throw
      // NumberFormatException.
      return Long.valueOf(System.currentTimeMillis() - Long.valueOf(f_2.I().getString("stime", String.valueOf(0))).longValue());
   }

   public static void markFailedAndRefresh() {
      try {
         ContentValues values = new ContentValues();
         values.put("STATUS", Integer.valueOf(ZohoLDContract.MSGSTATUS.FAILURE.b()));
         // Only rows whose numeric STATUS is at most the SENT code and whose TYPE is one of the
         // four listed values are changed.
         AppContext.chatNotificationChannel.application.getContentResolver()
               .update(MessagesProvider.contentUri, values, "STATUS<=? and ( TYPE=? or TYPE=? or TYPE=? or TYPE=?)",
               new String[]{String.valueOf(ZohoLDContract.MSGSTATUS.SENT.b()), String.valueOf(3),
               String.valueOf(38), String.valueOf(4), String.valueOf(7)});
         // The broadcast is sent only after the update succeeds, because an exception jumps
         // straight to the log.
         Intent intent = new Intent("receivelivechat");
         intent.putExtra("message", "refreshchatlist");
         LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
      } catch (Exception e) {
         Log.e("ZohoLiveDesk", e.toString());
      }
   }

   public static void removeActivity(Activity activity) {
      if(activity != null) {
         // A null activity or an untracked hash is a no-op.
         activeActivities.remove(Integer.valueOf(activity.hashCode()));
      }
   }
}
