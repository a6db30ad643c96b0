/*
 * Binds one row of the conversation list: the constructor looks up the row's views once, gives
 * every text view the shared typeface f_2.o and colors the unread badge from the current theme.
 * setPreview turns the session's last message into a one-line summary, as text for type 12
 * messages or as an icon plus file-type label for type 20. The retry and queue-calculating
 * callbacks both act on the conversation field, so a session must be bound to the holder before
 * either can fire. Countdown and queue ticks are accepted but change nothing in the row.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.events.ChatEventReceiver;
import app.chat.model.ThemeUtils;
import app.chat.transfer.ChatState;
import listeners.ClickCallback;
import listeners.RetryCallback;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.CursorUtility;
import image.cache.AppContext;
import markdown.MarkdownFormatter;
import io.grpc.f_2;
import livechat.LiveChatHelper;
import markdown.MarkdownParser;
import model.ChatSession;
import androidx.core.content.ContextCompat;
import chat.network.WaitTask;
import timer.ChatCountdownTimer;
import utils.ChatUtils;

import java.util.Hashtable;

public final class ConversationViewHolder extends RecyclerView.ViewHolder implements ClickCallback, RetryCallback {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtextView;
    public final TextView timeView;
    public final ProgressBar progressBar;
    public final ImageView sessionClockView;
    public final TextView badgeView;
    public final TextView statusView;
    /**
     * Session shown in this row; onRetryRequested and onQueueCalculating read it with no null
     * check, so it must be assigned before those callbacks run.
     */
    public ChatSession conversation;
    public final ChatEventReceiver chatListener;
    public ChatCountdownTimer listener;

    @Override
    public final void onRetryRequested() {
        // Builds a WaitTask for this session's chat id and starts it at once; nothing here waits
        // for it or reads its result.
        new WaitTask(this.conversation.chatId, true).start();
    }

    @Override
    public final void onQueueCalculating() {
        // Stores the elapsed time reported by LiveChatHelper as the session's lastReadTime, then
        // passes the changed session with the application's content resolver to CursorUtility.j;
        // the timestamp must be set first so the updated value is what j receives.
        this.conversation.lastReadTime = LiveChatHelper.elapsedSinceStoredTime();
        CursorUtility.INSTANCE.j(AppContext.chatNotificationChannel.application.getContentResolver(), this.conversation, false);
    }

    public ConversationViewHolder(View inflate, ChatEventReceiver chatListener) {
        super(inflate);
        this.chatListener = chatListener;
        // The ripple background is applied inside try so a failing drawable lookup leaves the
        // layout's own background instead of throwing out of the constructor.
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.siq_conversationlist_parent);
        try {
            relativeLayout.setBackground(relativeLayout.getResources().getDrawable(R.drawable.salesiq_ripple));
        } catch (Exception e) {
            boolean debugEnabled = ChatState.debugEnabled;
        }
        this.imageView = (ImageView) inflate.findViewById(R.id.siq_conversation_imageview);
        this.titleView = (TextView) inflate.findViewById(R.id.siq_conversation_title);
        // Title, subtext, time, badge and status all get the same typeface f_2.o.
        this.titleView.setTypeface(f_2.o);
        this.subtextView = (TextView) inflate.findViewById(R.id.siq_conversation_subtext);
        this.subtextView.setTypeface(f_2.o);
        this.timeView = (TextView) inflate.findViewById(R.id.siq_conversation_time);
        this.timeView.setTypeface(f_2.o);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.siq_conversation_progressbar);
        this.sessionClockView = (ImageView) inflate.findViewById(R.id.sessionclock);
        this.badgeView = (TextView) inflate.findViewById(R.id.siq_conversation_badge);
        this.badgeView.setTypeface(f_2.o);
        // The badge background is built from the theme's unread-badge color, read through the
        // badge's own context, so it follows the active theme rather than a fixed drawable.
        this.badgeView.setBackground(ThemeUtils.createColoredBackground(ThemeUtils.getThemeColor(R.attr.siq_conversation_unreadbadge_backgroundcolor, this.badgeView.getContext())));
        this.statusView = (TextView) inflate.findViewById(R.id.siq_conversation_status);
        this.statusView.setTypeface(f_2.o);
    }

    /**
     * Countdown ticks leave the row unchanged; onQueueTick below is empty too.
     */
    @Override
    public final void onCountdownTick(long time) {
    }

    @Override
    public final void onQueueTick(long time) {
    }

    /**
     * Writes a one-line preview of the session's last message into textView. Any failure is
     * swallowed and the view is cleared.
     */
    public final void setPreview(TextView textView, ChatSession session) {
        // Pieces of the preview are collected here and only written to the view at the end, so a
        // failure partway through never shows half-built text.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        try {
            String lastMessage = session.lastMessage;
            // With no last message, or with status 1 or 5, the preview is the decoded question
            // rendered as markdown; for example a session with status 5 shows its question even
            // when a last message exists.
            if (lastMessage == null || (session.status == 1 || session.status == 5)) {
                textView.setText(MarkdownParser.getInstance().parse(ChatUtils.decodeText(session.question)));
                return;
            }
            // parseMessage yields either a String, meaning plain text that is rendered as markdown
            // and appended through ChatUtils.asString, or a map describing a structured message.
            Object parsed = MarkdownFormatter.parseMessage(lastMessage);
            if (parsed instanceof String) {
                spannableStringBuilder.append(ChatUtils.asString(MarkdownParser.getInstance().parse(session.lastMessage)));
            } else {
                // A non-String result is parsed again and cast to Hashtable; any other type
                // throws, which the catch below turns into an empty preview.
                Hashtable hashtable = (Hashtable) MarkdownFormatter.parseMessage(session.lastMessage);
                // mtype picks the preview form: 12 is shown as text, 20 as a file label, and any
                // other value leaves the builder empty, so the view shows empty text.
                int messageType = ChatUtils.asInteger(hashtable.get("mtype"));
                String sender = ChatUtils.asString(hashtable.get("sender"));
                if (messageType == 12) {
                    String messageText = ChatUtils.decodeText(ChatUtils.asString(hashtable.get("msg")));
                    SpannableStringBuilder parsedMessage = MarkdownParser.getInstance().parse(messageText);
                    // Senders starting with "$" are the current user
                    if (sender.startsWith("$")) {
                        // The current user's messages get a localized "You: " prefix followed by
                        // the markdown text as parsed.
                        spannableStringBuilder.append(textView.getContext().getString(R.string.livechat_messages_you) + ": ");
                        spannableStringBuilder.append(parsedMessage);
                    } else {
                        // Other senders' text is restyled with the theme's link and bullet colors
                        // and then passed to stripPattern with "___" before being appended.
                        Context context = this.itemView.getContext();
                        SpannableStringBuilder formatted = MarkdownFormatter.applyStyles(context, new SpannableStringBuilder(parsedMessage), ThemeUtils.getThemeColor(R.attr.siq_chat_message_linkcolor, context), 0, ThemeUtils.getThemeColor(R.attr.siq_chat_message_bulletcolor, context), true);
                        MarkdownFormatter.stripPattern("___", formatted);
                        spannableStringBuilder.append(formatted);
                    }
                } else if (messageType == 20) {
                    // File message: shown as an icon followed by the file type
                    Hashtable messageData = (Hashtable) hashtable.get("msg");
                    if (messageData.containsKey("mode")) {
                        ChatUtils.asString(messageData.get("mode"));
                    }
                    if (messageData.containsKey("fileId")) {
                        ChatUtils.asString(messageData.get("fileId"));
                    }
                    // content is the only one of these keys that is kept apart from dim; when it
                    // is missing it stays null, which the checks below send to the generic
                    // attachment icon.
                    String content = messageData.containsKey("content") ? ChatUtils.asString(messageData.get("content")) : null;
                    if (messageData.containsKey("blurimg")) {
                        ChatUtils.asString(messageData.get("blurimg"));
                    }
                    if (messageData.containsKey("size")) {
                        ChatUtils.asLong(messageData.get("size")).longValue();
                    }
                    if (messageData.containsKey("fName")) {
                        ChatUtils.asString(messageData.get("fName"));
                    }
                    if (messageData.containsKey("url")) {
                        ChatUtils.asString(messageData.get("url"));
                    }
                    // Any dim table marks the file as an image, and this check runs before the
                    // content checks.
                    Hashtable dimensions = messageData.containsKey("dim") ? (Hashtable) messageData.get("dim") : null;
                    if (messageData.containsKey("opruser")) {
                        Hashtable operatorUser = (Hashtable) messageData.get("opruser");
                    }
                    if (messageData.containsKey("userlist")) {
                        Hashtable userList = (Hashtable) messageData.get("userlist");
                    }
                    if (messageData.containsKey("transferdetails")) {
                        Hashtable transferDetails = (Hashtable) messageData.get("transferdetails");
                    }
                    if (messageData.containsKey("hideemailview")) {
                        ChatUtils.asBoolean(messageData.get("hideemailview"));
                    }
                    if (messageData.containsKey("ratingmessage")) {
                        ChatUtils.asString(messageData.get("ratingmessage"));
                    }
                    if (messageData.containsKey("rating")) {
                        ChatUtils.asInteger(messageData.get("rating")).intValue();
                    }
                    if (messageData.containsKey("msg_time")) {
                        ChatUtils.asLong(messageData.get("msg_time")).longValue();
                    }
                    if (messageData.containsKey("userid")) {
                        ChatUtils.asLong(messageData.get("userid")).longValue();
                    }
                    if (messageData.containsKey("type")) {
                        ChatUtils.asString(messageData.get("type"));
                    }
                    if (messageData.containsKey("comment")) {
                        ChatUtils.asString(messageData.get("comment"));
                    }
                    // Own file messages get the same "You: " prefix; files from others get no
                    // sender prefix at all.
                    if (sender.startsWith("$")) {
                        spannableStringBuilder.append(textView.getContext().getString(R.string.livechat_messages_you) + ": ");
                    }
                    Drawable icon;
                    String typeLabel;
                    // Example: no dim and content "video/mp4" fails the image and audio checks and
                    // gets the video icon and label; content "application/pdf" ends in the attach
                    // icon with the "others" label.
                    if (dimensions != null) {
                        icon = ContextCompat.getDrawable(textView.getContext(), R.drawable.salesiq_vector_image);
                        typeLabel = textView.getContext().getString(R.string.livechat_conversation_filetype_image);
                    } else if (content != null && content.contains("audio")) {
                        icon = ContextCompat.getDrawable(textView.getContext(), R.drawable.salesiq_vector_audio_icon);
                        typeLabel = textView.getContext().getString(R.string.livechat_conversation_filetype_audio);
                    } else if (content != null && content.contains("video")) {
                        icon = ContextCompat.getDrawable(textView.getContext(), R.drawable.salesiq_vector_video);
                        typeLabel = textView.getContext().getString(R.string.livechat_conversation_filetype_video);
                    } else {
                        icon = ContextCompat.getDrawable(textView.getContext(), R.drawable.salesiq_vector_attach);
                        typeLabel = textView.getContext().getString(R.string.livechat_conversation_filetype_others);
                    }
                    // Bounds must be set because ImageSpan draws the drawable at its bounds; f_2.q
                    // turns 18 into the square's side length for both width and height.
                    icon.setBounds(0, 0, f_2.q(18.0f), f_2.q(18.0f));
                    // Two leading spaces: the first character is covered by the icon span over
                    // range 0 to 1, the second leaves a gap before the label.
                    SpannableStringBuilder labelBuilder = new SpannableStringBuilder("  " + typeLabel);
                    labelBuilder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(labelBuilder);
                }
            }
            textView.setText(spannableStringBuilder);
        } catch (Exception e) {
            boolean debugEnabled = ChatState.debugEnabled;
            // Any exception, such as a missing key or a wrong type in the message map, ends with
            // an empty preview, so the row does not keep the text it showed before.
            textView.setText("");
        }
    }
}
