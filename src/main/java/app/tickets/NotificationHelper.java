/*
 * Builds and posts ticket notifications, gathering messages per ticket number.
 * showTicketNotification parses the ticket fields from the addInfo JSON, appends the message to
 * that ticket's list in pendingMessagesByTicket, posts a per-ticket notification with the ticket
 * number as its id, and posts a group summary under the fixed id 105 listing that ticket's
 * messages. cancelAll removes the summary and every per-ticket notification still tracked, then
 * empties the map. getInstance hands out one shared helper, so the pending lists carry over
 * between calls.
 */
package app.tickets;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.SparseArray;

import com.bumptech.glide.manager.m_2;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.activities.TicketDetailsActivity;
import com.zoho.desk.asap.asap_tickets.activities.TicketsActivity;

import java.util.ArrayList;
import java.util.Map;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import compat.VibrationUtils;

public final class NotificationHelper {

    public final NotificationManager notificationManager;


    public final Context context;


    //map of <ticket number -> messages>
    public final SparseArray<ArrayList<String>> pendingMessagesByTicket = new SparseArray();


    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android 8.0 and later a notification needs a channel; the channel is created only
        // when VibrationUtils.getChannel returns null, so a later construction does not create it
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && VibrationUtils.getChannel(notificationManager) == null) {
            m_2.C();
            NotificationChannel channel = VibrationUtils.createChannel(context.getString(R.string.DeskPortal_Ticket_Notification_channelName));
            VibrationUtils.configureChannel(channel);
            notificationManager.createNotificationChannel(channel);
        }

    }


    public static NotificationHelper instance;

    /**
     * The first caller's context is kept for the life of the instance, and the contexts passed in
     * later calls are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /**
     * Builds a back stack of TicketDetailsActivity's declared parents followed by a details intent
     * that carries the ticket id, the notification id and a from-notification flag.
     */
    public static TaskStackBuilder createTicketDetailsStack(Context context, int notificationId, String ticketId) {
        TaskStackBuilder stack = TaskStackBuilder.create(context);
        Intent intent = new Intent(context, TicketDetailsActivity.class);
        intent.putExtra("ticketId", ticketId);
        intent.putExtra("notifId", notificationId);
        intent.putExtra("isFromNotification", true);
        stack.addParentStack(TicketDetailsActivity.class);
        stack.addNextIntent(intent);
        Intent firstIntent = stack.editIntentAt(0);
        return stack;
    }

    /**
     * Expects the message under "msg" and a JSON string under "addInfo" holding ticketNumber,
     * ticketId and ticketSubject; ticketNumber must parse as an int, or Integer.valueOf throws
     * NumberFormatException.
     */
    public final void showTicketNotification(Context context, Map notificationMap, int channelIcon) {

        final NotificationCompat.Builder singleNotification = new NotificationCompat.Builder(context, "DESK_PORTAL_TICKET_NOTIFICATION");
        String message = (String) notificationMap.get("msg");
        String addInfo = (String) notificationMap.get("addInfo");
        // If addInfo is missing, or lacks one of the three keys, the reads below throw.
        final JsonObject notificationObject = (new com.google.gson.Gson()).fromJson(addInfo, JsonObject.class);
        String ticketNumber = notificationObject.get("ticketNumber").getAsString();
        String ticketId = notificationObject.get("ticketId").getAsString();
        String ticketSubject = notificationObject.get("ticketSubject").getAsString();


        ArrayList<String> messages = this.pendingMessagesByTicket.get(Integer.valueOf(ticketNumber).intValue());
        int size;
        if (null != messages) {
            size = messages.size();
        } else {
            size = 0;
        }

        // size is 0 both when the ticket has no entry yet and when its list is empty, so both
        // cases start a fresh list.
        if (size == 0) {                         //checking first message


            ArrayList<String> newMessages = new ArrayList<>();
            newMessages.add(size, message);
            this.pendingMessagesByTicket.put(Integer.valueOf(ticketNumber), newMessages);
            // The ticket number doubles as the PendingIntent request code, so each ticket gets its
            // own intent.
            PendingIntent contentIntent = createTicketDetailsStack(context, Integer.valueOf(ticketNumber), ticketId).getPendingIntent(Integer.valueOf(ticketNumber), 268435456 | PendingIntent.FLAG_IMMUTABLE);
            // A lone message is shown in full through BigTextStyle.
            singleNotification.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
            singleNotification.setContentTitle(ticketSubject);
            singleNotification.setContentText(message);
            singleNotification.setSmallIcon(channelIcon);
            singleNotification.setContentIntent(contentIntent);
            singleNotification.setAutoCancel(true);
            this.pendingMessagesByTicket.put(Integer.valueOf(ticketNumber), newMessages);
        } else {
            // Appends at the end; the map already holds this same list object, so the put below
            // only stores it again.
            messages.add(size, message);

            this.pendingMessagesByTicket.put(Integer.valueOf(ticketNumber), messages);
            PendingIntent contentIntent = createTicketDetailsStack(context, Integer.valueOf(ticketNumber), ticketId).getPendingIntent(Integer.valueOf(ticketNumber), 268435456 | PendingIntent.FLAG_IMMUTABLE);
            singleNotification.setSmallIcon(channelIcon);
            singleNotification.setContentIntent(contentIntent);
            singleNotification.setAutoCancel(true);
            singleNotification.setContentTitle(ticketSubject);
            singleNotification.setContentText(message);
            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();

            // Walks from the newest entry (index size, just added) down to the oldest, so the
            // inbox lists recent lines first; with three earlier messages it reads indexes 3, 2, 1
            // and 0.
            for (int index = size; index >= 0; --index) {
                String line = messages.get(index).toString();
                if (line != null) {
                    style.addLine(line);
                }
            }
            style.setBigContentTitle(ticketSubject);
            singleNotification.setStyle(style);
        }


        singleNotification.setPriority(2);
        // The per-ticket notification joins the group as a child, not as its summary.
        singleNotification.setGroupSummary(false);
        singleNotification.setGroup("TICKETSNOTIIFICATION");
        int notificationId = Integer.valueOf(ticketNumber);
        // Reads the ticket's list back, now holding the new message, to fill the summary's inbox
        // lines.
        ArrayList<String> groupMessages = this.pendingMessagesByTicket.get(Integer.valueOf(ticketNumber).intValue());
        NotificationCompat.Builder groupNotification = new NotificationCompat.Builder(context, "DESK_PORTAL_TICKET_NOTIFICATION");
        ArrayList<Intent> intents = new ArrayList<>();
        Intent intent = new Intent(context, TicketsActivity.class);
        intent.putExtra("isFromNotification", true);
        intents.add(intent);
        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        } else {
            Intent[] intentArray = intents.toArray(new Intent[0]);
            // Only the first intent gets the extra flags, and they are set on a copy of it.
            intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
            // The summary's PendingIntent opens TicketsActivity and uses the ticket number as its
            // request code.
            PendingIntent pending = PendingIntent.getActivities(context, notificationId, intentArray, 268435456 | PendingIntent.FLAG_IMMUTABLE);
            groupNotification.setAutoCancel(true);
            groupNotification.setContentIntent(pending);
            groupNotification.setSmallIcon(channelIcon);
            groupNotification.setGroupSummary(true);
            groupNotification.setGroup("TICKETSNOTIIFICATION");
            groupNotification.setContentTitle(ticketSubject);
            groupNotification.setPriority(2);

            NotificationCompat.InboxStyle groupStyle = new NotificationCompat.InboxStyle();

            // Newest lines first, the same order as the per-ticket inbox.
            for (int index = groupMessages.size() - 1; index >= 0; --index) {
                CharSequence line = groupMessages.get(index);
                if (line != null) {
                    groupStyle.addLine(line);
                }
            }

            groupNotification.setContentTitle(ticketSubject);
            groupNotification.setStyle(groupStyle);
            Notification group = groupNotification.build();
            // The summary always posts under id 105 and the shared tag, so each call replaces the
            // previous summary, which then lists only the current ticket's messages.
            this.notificationManager.notify("deskPortalNotificationTag", 105, group);
        }

        Notification singleNotification1 = singleNotification.build();
        // Posted after the summary, with the ticket number as its id, so a new message for the
        // same ticket replaces that ticket's earlier notification.
        this.notificationManager.notify("deskPortalNotificationTag", Integer.valueOf(ticketNumber).intValue(), singleNotification1);
    }

    public final void cancelAll() {
        // Cancels the summary, then each tracked ticket's notification by its key, and clears the
        // map last so the next message for any ticket starts a fresh list.
        this.notificationManager.cancel("deskPortalNotificationTag", 105);
        SparseArray messages = this.pendingMessagesByTicket;
        if (messages != null) {
            int index = 0;
            for (int until = messages.size(); index < until; ++index) {
                this.notificationManager.cancel("deskPortalNotificationTag", messages.keyAt(index));
            }
        }


        this.pendingMessagesByTicket.clear();
    }
}
