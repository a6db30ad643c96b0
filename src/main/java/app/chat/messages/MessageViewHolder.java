/*
 * Binds one chat message row. bindMessage first clears every optional extra, then branches on
 * isIncoming. An incoming row gets an avatar (placeholder, system icon, cached file or download),
 * a coloured sender name, and indented name and time rows. When the message is the last incoming
 * one, it can also get department chips, suggestion chips or lists, or a skip button, each wired
 * to a click listener that receives this holder. An outgoing row gets a sender label, end-side
 * margins and a delivery state. Both paths finish by writing the date and time label; subclasses
 * such as CardMessageViewHolder add their own views.
 */
package app.chat.messages;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.customviews.FlowLayout;
import com.zoho.livechat.android.utils.ImageUtils;

import api.ApiUrls;
import app.chat.transfer.ChatState;
import utils.ChatUtils;
import helpers.DepartmentUtils;
import firestore.tasks.DismissCallback;
import androidx.core.content.ContextCompat;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import io.grpc.f_2;
import listeners.InputListener;
import markdown.MarkdownParser;
import model.ChatMessage;
import model.ChatSession;
import model.Department;
import app.chat.model.ThemeUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.WeakHashMap;

public abstract class MessageViewHolder extends RecyclerView.ViewHolder {

    public InputListener listener;
    public boolean enabled;
    public final RelativeLayout messageLayout;
    public final RelativeLayout ratingLayout;
    public final RelativeLayout skipView;
    public final LinearLayout skipParentLayout;
    public final CardView skipCardLayout;
    public final FlowLayout suggestionFlowLayout;
    public final RecyclerView suggestionsList;
    /**
     * Horizontal and not reversed (orientation 0). The same manager instance is attached to
     * suggestionsList each time a card, department or suggestion list is shown.
     */
    public final LinearLayoutManager suggestionsLayoutManager;
    public final RelativeLayout messageContainer;
    public final LinearLayout messageStateLayout;
    public final LinearLayout senderTimeContainer;
    public final LinearLayout senderNameContainer;
    public final ImageView senderAvatar;
    public final TextView senderNameView;
    public final TextView messageStateTextView;
    public final TextView timeTextView;
    public final ImageView statusFailedIcon;
    public final ImageView ratingIcon;
    /**
     * Applied as the message layout's bottom margin on every bind. It stays 0 unless code outside
     * this class sets it.
     */
    public int messageBottomMargin;
    /**
     * Set once at construction. bindMessage uses it to choose between the incoming and outgoing
     * paths.
     */
    public boolean isIncoming;

    /**
     * Every view is looked up once from v here. Each sender, time, skip and state text view gets
     * the f_2.o typeface, so a bind never has to set it again.
     */
    public MessageViewHolder(View v, boolean incoming) {
        super(v);
        isIncoming = incoming;
        messageLayout = v.findViewById(R.id.siq_main_msg_layout);
        senderAvatar = v.findViewById(R.id.siq_sender_avatar);
        messageContainer = v.findViewById(R.id.siq_msg_container);
        senderTimeContainer = v.findViewById(R.id.siq_sender_time_container);
        timeTextView = v.findViewById(R.id.siq_timetextview);
        timeTextView.setTypeface(f_2.o);
        senderNameContainer = v.findViewById(R.id.siq_sender_name_container);
        senderNameView = v.findViewById(R.id.siq_sender_name);
        senderNameView.setTypeface(f_2.o);
        suggestionsList = v.findViewById(R.id.siq_suggestions_list);
        suggestionsLayoutManager = new LinearLayoutManager(v.getContext(), 0, false);
        suggestionFlowLayout = v.findViewById(R.id.siq_suggestion_flowlayout);

        // These params replace the ones the flow layout had from XML. It spans the parent's width,
        // its height wraps its content, and its bottom margin is f_2.q(15.0F).
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, f_2.q(15.0F));
        suggestionFlowLayout.setLayoutParams(layoutParams);

        skipCardLayout = v.findViewById(R.id.siq_chat_card_bot_skip_layout);
        skipParentLayout = v.findViewById(R.id.siq_skip_parent);
        skipView = v.findViewById(R.id.siq_skip_view);
        TextView skipText = v.findViewById(R.id.siq_skip_text);
        skipText.setTypeface(f_2.o);
        ratingLayout = v.findViewById(R.id.siq_msg_rating_layout);
        ratingIcon = v.findViewById(R.id.siq_msg_rating_icon);
        messageStateLayout = v.findViewById(R.id.siq_msg_state_layout);
        messageStateTextView = v.findViewById(R.id.siq_msg_state_textview);
        messageStateTextView.setTypeface(f_2.o);
        statusFailedIcon = v.findViewById(R.id.siq_message_status_failed);
    }

    /**
     * conversation may be null, in which case no bot extras are shown. lastIncomingMsg must be
     * true for chips, lists or a skip button to appear.
     */
    public void bindMessage(final ChatSession conversation, final ChatMessage messageObject, boolean lastIncomingMsg) {
        // Holders are reused for different messages, so every optional extra is hidden and the
        // margins are reset first. Without this, a row could keep chips, a list or a skip button
        // from the message it showed before.
        suggestionsList.setVisibility(View.GONE);
        suggestionFlowLayout.setVisibility(View.GONE);
        skipCardLayout.setVisibility(View.GONE);
        ratingLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams messageLayoutParams = (LinearLayout.LayoutParams) messageLayout.getLayoutParams();
        messageLayoutParams.setMargins(0, 0, 0, messageBottomMargin);
        messageLayoutParams.setMarginStart(0);
        messageLayoutParams.setMarginEnd(0);
        RelativeLayout.LayoutParams messageTimeLayoutParams = (RelativeLayout.LayoutParams) senderTimeContainer.getLayoutParams();
        RelativeLayout.LayoutParams messageNameLayoutParams = (RelativeLayout.LayoutParams) senderNameContainer.getLayoutParams();
        if (isIncoming) {
            // The avatar is set up only while it is visible. Its background is tinted with the
            // theme's background color.
            if (senderAvatar.getVisibility() == View.VISIBLE) {
                Drawable background = senderAvatar.getBackground();
                background.setColorFilter(ThemeUtils.getColor(R.attr.siq_backgroundcolor, senderAvatar.getContext()), PorterDuff.Mode.SRC_ATOP);
                // The placeholder depends on the sender. Bot messages get the bot vector;
                // operators get the dark or light default, chosen by a case-insensitive match of
                // the theme name against "DARK".
                Drawable placeholder = null;
                if (messageObject.isBot) {
                    placeholder = ContextCompat.getDrawable(messageContainer.getContext(), R.drawable.salesiq_vector_bot_default);
                } else if ("DARK".equalsIgnoreCase(ThemeUtils.getThemeName(messageContainer.getContext()))) {
                    placeholder = ContextCompat.getDrawable(messageContainer.getContext(), R.drawable.salesiq_operator_default_dark);
                } else {
                    placeholder = ContextCompat.getDrawable(messageContainer.getContext(), R.drawable.salesiq_operator_default_light);
                }

                // Images are cached in memory but not on disk, and EXIF orientation is honoured.
                // RGB_565 stores 2 bytes per pixel, and CircleBitmapDisplayer draws the image as a
                // circle.
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.cacheInMemory(true);
                builder.cacheOnDisk(false);
                builder.considerExifParams(true);
                builder.bitmapConfig(Bitmap.Config.RGB_565);
                builder.displayer(new CircleBitmapDisplayer());
                DisplayImageOptions options = builder.build();

                // The placeholder goes in first, so a reused avatar never shows the previous
                // sender's picture. It stays in place when the sender is empty.
                senderAvatar.setImageDrawable(placeholder);
                String avatarImg = messageObject.sender;
                // Example: a sender "$bot" on a message whose extras carry a system tag gets the
                // system-generated icon for the theme, and its name turns red further down. Any
                // other non-empty sender goes through the image lookup.
                if (messageObject.extras != null && messageObject.extras.systemTag != null && avatarImg != null && avatarImg.startsWith("$")) {
                    Drawable drawable = ThemeUtils.getThemeName(senderAvatar.getContext()).equalsIgnoreCase("DARK") ? ContextCompat.getDrawable(messageContainer.getContext(), R.drawable.siq_system_generated_dark) : ContextCompat.getDrawable(messageContainer.getContext(), R.drawable.siq_system_generated);
                    senderAvatar.setImageDrawable(drawable);
                } else if (!ChatUtils.isEmpty(avatarImg)) {
                    File file = ImageUtils.g(avatarImg);
                    // The local file is shown only when ChatState.isAllowed accepts the sender and
                    // the file exists. Otherwise a download from ApiUrls.getImageUrl is requested,
                    // and ImageLoadCallback receives the target file, the display options and the
                    // message.
                    if (ChatState.isAllowed(avatarImg) && file.exists()) {
                        ImageLoader.getInstance().displayImage(ChatUtils.toUri(file), senderAvatar, options);
                    } else {
                        DismissCallback.getInstance().download(ApiUrls.getImageUrl(avatarImg), messageObject.sender, 0L, new ImageLoadCallback(this, file, options, messageObject, 1));
                    }
                }
            }
            senderNameView.setVisibility(View.VISIBLE);
            // The display name is translated first and then parsed as markdown.
            senderNameView.setText(MarkdownParser.getInstance().parse(ChatUtils.translate(messageObject.displayName)));
            // The name uses the theme's sender-name color unless all four system-message
            // conditions from the avatar check hold, in which case it is red.
            if (messageObject.extras == null || messageObject.extras.systemTag == null || messageObject.sender == null || !messageObject.sender.startsWith("$")) {
                senderNameView.setTextColor(ThemeUtils.getColor(R.attr.siq_chat_message_sendername_textcolor, senderNameView.getContext()));
            } else {
                senderNameView.setTextColor(Color.RED);
            }
            // Example: with f_2.I() non-null and "component_operator_image" true or absent
            // (default true), padding is f_2.q(10.0F) + f_2.q(40.0F). With the flag false or
            // f_2.I() null, the padding is only f_2.q(10.0F).
            int padding = f_2.q(10.0F);
            if (f_2.I() != null && f_2.I().getBoolean("component_operator_image", true)) {
                padding += f_2.q(40.0F);
            }

            messageNameLayoutParams.setMargins(padding, 0, 0, f_2.q(4.0F));
            messageTimeLayoutParams.setMargins(padding, f_2.q(4.0F), 0, 0);

            // Start and end margins are set after setMargins so the indent follows the layout
            // direction. The end margin is 0 on both rows.
            messageNameLayoutParams.setMarginStart(padding);
            messageNameLayoutParams.setMarginEnd(0);
            messageTimeLayoutParams.setMarginStart(padding);
            messageTimeLayoutParams.setMarginEnd(0);

            // For messages with a meta code, a short label pushes the time row down.
            // limit is min(18, text length). The label fits when its length is at most limit +
            // time length - 5. Example: a 10-char text and "09:05 AM" (8 chars) give 13, so a
            // 12-char label gets the 70 bottom margin.
            if (messageObject.meta != null && messageObject.meta.code != null) {
                String converstion = messageObject.text;
                int limit = 18;
                if (converstion.length() <= 18) {
                    limit = converstion.length();
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                String timeStr = simpleDateFormat.format(messageObject.time);
                String text = null;
                if (messageObject.meta.label != null && messageObject.meta.label.length() > 0) {
                    text = messageObject.meta.label;
                } else {
                    // An empty or null meta label falls back to the label ChatUtils.getMetaLabel
                    // gives for the meta code.
                    text = ChatUtils.getMetaLabel(messageObject.meta.code, timeTextView.getContext());
                }
                int stlLen = timeStr.length();
                if (text.length() <= (limit + stlLen - 5)) {
                    // The 70 is passed as is, unlike the other margins here, which go through
                    // f_2.q.
                    messageTimeLayoutParams.setMargins(0, 0, 0, 70);
                }
            }
            // Extras need all of the following: a non-null conversation whose status is not 4,
            // this message being the last incoming one, non-null extras, and a messageType other
            // than 23. Earlier messages therefore never show chips or a skip button.
            if (conversation != null && conversation.status != 4 && lastIncomingMsg) {
                if (messageObject.extras != null && messageObject.messageType != 23) {
                    // With cards, at most one of three cases runs, checked in order: skip button
                    // only, department chips, then the card list.
                    if (messageObject.extras.hasCards) {
                        // The skip button appears here only when skipping is enabled and there are
                        // no cards. Its listener gets mode 0, where the non-card branch passes 1.
                        if (messageObject.extras.skipEnabled && messageObject.extras.cards == null) {
                            skipCardLayout.setVisibility(View.VISIBLE);
                            skipParentLayout.setBackground(ThemeUtils.getRoundedBackground(ThemeUtils.getColor(R.attr.siq_chat_card_skiplayout_backgroundcolor, skipParentLayout.getContext()), f_2.q(20.0F), f_2.q(1.5F), ThemeUtils.getColor(R.attr.siq_chat_card_skiplayout_strokecolor, skipCardLayout.getContext())));
                            skipView.setOnClickListener(new ActionClickListener2(this, 0));
                        } else if (messageObject.extras.suggestions != null) {
                            // In this branch the chips come from the department list, and
                            // extras.suggestions is only checked for null. If no departments come
                            // back, nothing is shown.
                            ArrayList departments = DepartmentUtils.getDepartments(false);
                            if (departments.size() > 0) {
                                TypedValue typedValue = new TypedValue();
                                Resources.Theme theme = messageLayout.getContext().getTheme();
                                theme.resolveAttribute(R.attr.siq_chat_message_suggestion_style, typedValue, true);
                                // String.valueOf turns a missing attribute string into "null". An
                                // unset style therefore falls through to the horizontal list, as
                                // does any value other than "VERTICAL" in any case.
                                String value = String.valueOf(typedValue.string);
                                if ("VERTICAL".equalsIgnoreCase(value)) {
                                    suggestionFlowLayout.setVisibility(View.VISIBLE);
                                    // Old chips are removed before adding new ones, so a reused
                                    // row does not collect chips from earlier binds.
                                    suggestionFlowLayout.removeAllViews();
                                    for (int i = 0; i < departments.size(); i++) {
                                        final Department messageInfo = (Department) departments.get(i);
                                        View v = LayoutInflater.from(itemView.getContext()).inflate(R.layout.siq_item_dept_selection, null);
                                        // -2 is WRAP_CONTENT. The right and bottom margins of
                                        // f_2.q(6.0F) space the chips apart in the flow.
                                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                                        layoutParams.setMargins(f_2.q(0.0F), f_2.q(0.0F), f_2.q(6.0F), f_2.q(6.0F));
                                        LinearLayout deptSuggestionLayout = v.findViewById(R.id.siq_dept_suggestion_parent);
                                        deptSuggestionLayout.setLayoutParams(layoutParams);

                                        deptSuggestionLayout.setBackground(ThemeUtils.getRoundedBackground(ThemeUtils.getColor(R.attr.siq_backgroundcolor, deptSuggestionLayout.getContext()), f_2.q(20.0F), f_2.q(1.5F), ThemeUtils.getColor(R.attr.siq_chat_card_department_suggestion_bordercolor, deptSuggestionLayout.getContext())));
                                        LinearLayout deptSuggestionView = v.findViewById(R.id.siq_dept_suggestion_view);
                                        View statusView = v.findViewById(R.id.siq_dept_suggestion_status);
                                        GradientDrawable shape = new GradientDrawable();
                                        shape.setShape(GradientDrawable.OVAL);
                                        // The oval status dot takes the available or unavailable
                                        // color, based on messageInfo.isAvailable().
                                        if (messageInfo.isAvailable()) {
                                            shape.setColor(ThemeUtils.getColor(R.attr.siq_chat_department_suggestion_available_statusviewcolor, statusView.getContext()));
                                        } else {
                                            shape.setColor(ThemeUtils.getColor(R.attr.siq_chat_department_suggestion_unavailable_statusviewcolor, statusView.getContext()));
                                        }
                                        WeakHashMap viewProperties = a1.h1_2.a;
                                        a1.m0_2.q(statusView, shape);
                                        TextView suggestionText = v.findViewById(R.id.siq_dept_suggestion_text);
                                        String deptName = messageInfo.name;
                                        String deptString = ChatUtils.translate(deptName);
                                        // A null translation falls back to the department's raw
                                        // name.
                                        if (deptString != null) {
                                            suggestionText.setText(deptString);
                                        } else {
                                            suggestionText.setText(deptName);
                                        }
                                        suggestionFlowLayout.addView(v);
                                        // The listener is set on the inner suggestion view, not on
                                        // the inflated root, and it receives the department the
                                        // chip shows.
                                        deptSuggestionView.setOnClickListener(new CardClickListener(5, this, messageInfo));
                                    }
                                } else {
                                    suggestionsList.setVisibility(View.VISIBLE);
                                    // A start padding of f_2.q(44.0F) together with clipToPadding
                                    // false starts the first item indented. Items still scroll
                                    // through the padding area rather than being cut off at its
                                    // edge.
                                    suggestionsList.setPadding(f_2.q(44.0F), 0, 0, 0);
                                    suggestionsList.setClipToPadding(false);
                                    suggestionsList.setLayoutManager(suggestionsLayoutManager);
                                    suggestionsList.setAdapter(new SuggestionAdapter(this, departments, 1));
                                }
                            }
                        } else if (messageObject.extras.cards != null) {
                            suggestionsList.setVisibility(View.VISIBLE);
                            suggestionsList.setPadding(f_2.q(44.0F), 0, 0, 0);
                            suggestionsList.setClipToPadding(false);
                            suggestionsList.setLayoutManager(suggestionsLayoutManager);
                            // SuggestionAdapter gets 0 here for cards, 1 for departments and 2 for
                            // plain suggestions.
                            suggestionsList.setAdapter(new SuggestionAdapter(this, messageObject.extras.cards, 0));
                        }
                    } else {
                        // Without cards, suggestions and the skip button are checked separately,
                        // so both can show at once. An empty suggestions list shows nothing.
                        if (messageObject.extras.suggestions != null && messageObject.extras.suggestions.size() > 0) {
                            TypedValue typedValue = new TypedValue();
                            Resources.Theme theme = messageLayout.getContext().getTheme();
                            theme.resolveAttribute(R.attr.siq_chat_message_suggestion_style, typedValue, true);
                            String value = String.valueOf(typedValue.string);
                            if ("VERTICAL".equalsIgnoreCase(value)) {
                                suggestionFlowLayout.setVisibility(View.VISIBLE);
                                suggestionFlowLayout.removeAllViews();
                                for (int i = 0; i < messageObject.extras.suggestions.size(); i++) {
                                    String suggestionLabel = null;
                                    String suggestionValue = "";
                                    // Each entry is either a Hashtable, giving the label from
                                    // "text" and the value from "id", or any other object, whose
                                    // text becomes the label with value "". Example: {text: "Yes",
                                    // id: "y1"} gives the label "Yes" and the value "y1"; a plain
                                    // "No" gives "No" and "".
                                    if (messageObject.extras.suggestions.get(i) instanceof Hashtable) {
                                        Hashtable suggestion = (Hashtable) messageObject.extras.suggestions.get(i);
                                        Object labelObj = suggestion.get("text");
                                        suggestionLabel = ChatUtils.toText(labelObj);
                                        Object idObj = suggestion.get("id");
                                        suggestionValue = ChatUtils.toText(idObj);
                                    } else {
                                        suggestionLabel = ChatUtils.toText(messageObject.extras.suggestions.get(i));
                                    }
                                    View suggestionsLayout = LayoutInflater.from(itemView.getContext()).inflate(R.layout.siq_item_bot_suggestions, null);

                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                                    LinearLayout suggestionLayout = suggestionsLayout.findViewById(R.id.siq_suggestion_parent);
                                    suggestionLayout.setLayoutParams(layoutParams);

                                    suggestionLayout.setBackground(ThemeUtils.getRoundedBackground(ThemeUtils.getColor(R.attr.siq_chat_card_suggestionview_backgroundcolor, suggestionLayout.getContext()), f_2.q(20.0F), f_2.q(1.5F), ThemeUtils.getColor(R.attr.siq_chat_card_suggestionview_strokecolor, suggestionLayout.getContext())));

                                    RelativeLayout suggestionEventLayout = suggestionsLayout.findViewById(R.id.siq_suggestion_view);
                                    TextView suggestionText = suggestionsLayout.findViewById(R.id.siq_suggestion_text);
                                    suggestionText.setTypeface(f_2.o);
                                    // Chip text is capped at f_2.q(10.0F) less than
                                    // getSuggestionMaxWidth, and the label is applied after the
                                    // cap.
                                    suggestionText.setMaxWidth(getSuggestionMaxWidth() - f_2.q(10.0F));
                                    suggestionText.setText(suggestionLabel);
                                    suggestionFlowLayout.addView(suggestionsLayout);
                                    // The listener receives both the shown label and the value, so
                                    // a tap can report the id as well as the text.
                                    suggestionEventLayout.setOnClickListener(new MessageClickListener(this, suggestionLabel, suggestionValue, 1));
                                }
                            } else {
                                suggestionsList.setVisibility(View.VISIBLE);
                                suggestionsList.setPadding(f_2.q(44.0F), 0, 0, 0);
                                suggestionsList.setClipToPadding(false);
                                suggestionsList.setLayoutManager(suggestionsLayoutManager);
                                suggestionsList.setAdapter(new SuggestionAdapter(this, messageObject.extras.suggestions, 2));
                            }
                        }
                        // Here the skip button needs both non-null skip text and skipping enabled.
                        if (messageObject.extras.skipText != null && messageObject.extras.skipEnabled) {
                            skipCardLayout.setVisibility(View.VISIBLE);
                            skipParentLayout.setBackground(ThemeUtils.getRoundedBackground(ThemeUtils.getColor(R.attr.siq_chat_card_skiplayout_backgroundcolor, skipCardLayout.getContext()), f_2.q(20.0F), f_2.q(1.5F), ThemeUtils.getColor(R.attr.siq_chat_card_skiplayout_strokecolor, skipCardLayout.getContext())));
                            skipView.setOnClickListener(new ActionClickListener2(this, 1));
                        }
                    }
                }
            }
        } else {
            senderNameView.setVisibility(View.VISIBLE);
            // The failure icon is hidden first, so a reused row does not keep it from an earlier
            // failed message.
            statusFailedIcon.setVisibility(View.GONE);
            // The sender label is the fixed "you" string unless visitor_name is on (false when
            // missing) and the visitor's name is non-empty.
            if ((f_2.I() != null && f_2.I().getBoolean("visitor_name", false)) && !ChatUtils.isEmpty(messageObject.displayName)) {
                senderNameView.setText(MarkdownParser.getInstance().parse(ChatUtils.translate(messageObject.displayName)));
            } else {
                senderNameView.setText(senderNameView.getContext().getResources().getString(R.string.livechat_messages_you));
            }
            RelativeLayout.LayoutParams stateLayoutParams = (RelativeLayout.LayoutParams) messageStateLayout.getLayoutParams();
            // These margins mirror the incoming layout on the end side: name, time and state rows
            // sit f_2.q(5.0F) from the end, and no start indent is applied.
            messageTimeLayoutParams.setMargins(0, f_2.q(4.0F), f_2.q(10.0F), 0);
            messageNameLayoutParams.setMargins(0, 0, f_2.q(10.0F), f_2.q(4.0F));

            messageTimeLayoutParams.setMarginStart(0);
            messageTimeLayoutParams.setMarginEnd(f_2.q(5.0F));
            messageNameLayoutParams.setMarginStart(0);
            messageNameLayoutParams.setMarginEnd(f_2.q(5.0F));
            stateLayoutParams.setMarginStart(0);
            stateLayoutParams.setMarginEnd(f_2.q(5.0F));
            // DELIVERED and SENT show the "sent" text. ONPROGRESS, SENDING and NOTSENT show the
            // "sending" text followed by "...". FAILURE hides the text and shows the failure icon.
            // Any other status leaves the state text as the previous bind left it.
            if (messageObject.status == ZohoLDContract.MSGSTATUS.DELIVERED.b() || messageObject.status == ZohoLDContract.MSGSTATUS.SENT.b()) {
                messageStateTextView.setVisibility(View.VISIBLE);
                messageStateTextView.setText(messageStateTextView.getContext().getResources().getString(R.string.livechat_message_status_sent));
            } else if (messageObject.status == ZohoLDContract.MSGSTATUS.ONPROGRESS.b() || messageObject.status == ZohoLDContract.MSGSTATUS.SENDING.b() || messageObject.status == ZohoLDContract.MSGSTATUS.NOTSENT.b()) {
                messageStateTextView.setVisibility(View.VISIBLE);
                messageStateTextView.setText(messageStateTextView.getContext().getResources().getString(R.string.livechat_message_status_sending) + "...");
            } else if (messageObject.status == ZohoLDContract.MSGSTATUS.FAILURE.b()) {
                messageStateTextView.setVisibility(View.GONE);
                statusFailedIcon.setVisibility(View.VISIBLE);
            }
        }
        String timeDeclare;
        // This is midnight at the start of today in the default time zone.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Only times strictly after midnight count as today, so a message stamped exactly
        // 00:00:00.000 gets a date instead.
        if (messageObject.time > today.getTimeInMillis()) {
            timeDeclare = timeTextView.getContext().getResources().getString(R.string.livechat_day_today);
        } else {
            // The current year and the message's year are compared as four-digit strings.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(System.currentTimeMillis());
            String yearNow = formatter.format(calendar1.getTime());
            calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(messageObject.time);
            String yearLastEntry = formatter.format(calendar1.getTime());
            // A message from earlier in the current year shows month and day only. One from an
            // earlier year adds a two-digit year after a comma.
            if (yearNow.equals(yearLastEntry)) {
                formatter = new SimpleDateFormat("MMM dd");
            } else {
                formatter = new SimpleDateFormat("MMM dd, yy");
            }
            Calendar dateLastEntry = Calendar.getInstance();
            dateLastEntry.setTimeInMillis(messageObject.time);
            timeDeclare = formatter.format(dateLastEntry.getTime());
        }
        Long timeExtract = messageObject.time;
        // The time uses a 12-hour clock with an AM/PM marker, formatted in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa");
        String timeStamp = simpleDateFormat.format(timeExtract);
        // Older messages show the time as "<date>, <time>"; messages from today show the time
        // alone.
        if (!timeDeclare.equals(timeTextView.getContext().getResources().getString(R.string.livechat_day_today))) {
            timeTextView.setText(timeDeclare + ", " + timeStamp);
        } else {
            timeTextView.setText(timeStamp);
        }
    }

    /**
     * Computed fresh from f_2.q(270.0F) on every call. It sets the card dropdown's width and caps
     * the text width of suggestion chips.
     */
    public static int getSuggestionMaxWidth() {
        return f_2.q(270.0F);
    }
}
