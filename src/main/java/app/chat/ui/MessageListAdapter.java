/*
 * Shows chat messages from a Cursor in a RecyclerView, one row per message. getItemViewType reads
 * each row's TYPE, SENDER and MSGMETA columns and packs a side and a message type into one view
 * type: 3 for info rows, 1xx for the operator side and 2xx for the visitor side.
 * onCreateViewHolder splits that number back apart to inflate a left or right bubble and add a
 * type-specific layout inside it. onBindViewHolder reads the row and its neighbours to group runs
 * from one sender, then hands the message to the holder's bindMessage. The attach, detach and
 * recycle callbacks manage text watchers and reset per-view state, and every method that reads the
 * shared cursor moves it to a row first.
 */
package app.chat.ui;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.CardInput;
import model.CardImage;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import model.MessageMeta;

import com.zoho.livechat.android.R;

import app.chat.messages.ArticlesCardHolder;
import app.chat.messages.AudioViewHolder;
import app.chat.messages.CalendarCardHolder;
import app.chat.messages.CardClickListener;
import app.chat.messages.CardMessageHolder;
import app.chat.messages.CardMessageViewHolder;
import app.chat.messages.CardMessageViewHolder2;
import app.chat.messages.ChatCardViewHolder;
import app.chat.messages.ChatLogViewHolder;
import app.chat.messages.EmailCardViewHolder;
import app.chat.messages.FeedbackMessageViewHolder;
import app.chat.messages.FileMessageViewHolder;
import messages.HappinessRatingHolder;
import app.chat.messages.ImageAttachmentViewHolder;
import app.chat.messages.InfoViewHolder;
import app.chat.messages.LinkCardViewHolder2;
import app.chat.messages.LinksCardHolder;
import app.chat.messages.LocationCardHolder;
import app.chat.messages.LocationMessageHolder;
import app.chat.messages.LogRequestHolder;
import app.chat.messages.MessageViewHolder;
import app.chat.messages.MultiProductCardHolder;
import app.chat.messages.NameCardViewHolder;
import app.chat.messages.PasswordCardHolder;
import messages.InputCardViewHolder;
import app.chat.messages.RatingCardViewHolder;
import app.chat.messages.RatingCardViewHolder2;
import app.chat.messages.ResourceCardViewHolder;
import app.chat.messages.SliderCardViewHolder;
import app.chat.messages.TextMessageHolder;
import app.chat.messages.TimeSlotCardViewHolder;
import app.chat.messages.TypingIndicatorHolder;
import app.chat.messages.UrlInputCardHolder;

import io.grpc.f_2;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.chat.transfer.ChatState;

import markdown.MarkdownFormatter;

import utils.ChatUtils;

import app.chat.model.ThemeUtils;

import listeners.CardActionListener;
import listeners.InputListener;

import markdown.MarkdownParser;

/**
 * Holds no copy of the rows: every read goes through cursor, so the cursor's current row changes
 * with each getItemViewType and onBindViewHolder call and cannot be relied on between calls.
 */
public final class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built once in the constructor and passed to every ImageAttachmentViewHolder this adapter
     * creates.
     */
    public final DisplayImageOptions imageOptions;
    /**
     * getItemCount returns 0 while this is null, so RecyclerView then requests no view types or
     * bindings from the methods that read it directly.
     */
    public Cursor cursor;
    /**
     * Passed unchanged to every holder's bindMessage call.
     */
    public ChatSession chatInfo;
    public CardActionListener actionListener;
    /**
     * When true, adapter positions run opposite to message order, so onBindViewHolder takes the
     * previous message from position+1 and the next from position-1.
     */
    public boolean reversed;
    /**
     * Read when a holder is created and given to the card holders and to each holder's listener
     * field, so setting it later does not reach holders that already exist.
     */
    public InputListener widgetCallback;
    /**
     * Adapter position whose sender time row is forced visible during binding; the initial -1
     * matches no position.
     */
    public int selectedPosition = -1;
    public Hashtable extras = null;

    /**
     * Stores the arguments as given and builds the image options; no row is read until
     * RecyclerView asks for a count, a view type or a binding.
     */
    public MessageListAdapter(Cursor cursor, ChatSession chatInfo, boolean reversed, CardActionListener actionListener) {
        this.cursor = cursor;
        this.chatInfo = chatInfo;
        this.actionListener =actionListener;
        this.reversed = reversed;
        // Each decoded image is cached in memory and on disk, and EXIF data is taken into account
        // when decoding.
        DisplayImageOptions.Builder display = new DisplayImageOptions.Builder();
        display.cacheInMemory(true);
        display.cacheOnDisk(true);
        display.considerExifParams(true);
        // RGB_565 stores each pixel in two bytes with no alpha channel, half the memory of
        // ARGB_8888, so transparent areas are not kept.
        display.bitmapConfig(Bitmap.Config.RGB_565);
        imageOptions = display.build();
    }

    /**
     * The hundreds digit carries the side and the remainder the raw TYPE. Example: TYPE 4 from a
     * sender "$v1" whose MSGMETA has no operation_user gives 204; the same row with operation_user
     * in its metadata gives 104. TYPE 5 gives 3 regardless of sender or metadata, and
     * onCreateViewHolder treats 3 as an info row.
     */
    @Override
    public final int getItemViewType(int position) {
        // Moves the shared cursor; onBindViewHolder also calls this method while binding, and that
        // call moves the cursor back to the row being bound.
        cursor.moveToPosition(position);
        int type = cursor.getInt(cursor.getColumnIndex("TYPE"));

        int view_type ;
        if (type == 5) {
            view_type = 3;
        } else {
            String sender =
                    cursor.getString(cursor.getColumnIndex("SENDER"));
            String msgmeta =
                    cursor.getString(cursor.getColumnIndex("MSGMETA"));
            // Stays null when MSGMETA is null or empty, or when parsing throws; the exception is
            // swallowed, so unreadable metadata is handled exactly like absent metadata.
            Hashtable meta = null;
            try {
                meta =
                        !TextUtils.isEmpty(msgmeta) ? (Hashtable) MarkdownFormatter
                                .parseJson(msgmeta) : null;
            } catch (Exception e) {
                if (ChatState.debugEnabled) {
                }
            }

            // TYPE 1 always goes to the visitor side. Otherwise a sender starting with "$" means
            // the visitor side unless the metadata contains operation_user; a null sender always
            // lands on the operator side.
            if (type == 1 || (sender != null && sender.startsWith("$") && (meta == null || !meta.containsKey("operation_user")))) {
                view_type = 200 + type; // shown on the visitor side
            } else {
                view_type = 100 + type; // shown on the operator side
            }

        }

        return view_type;
    }

    /**
     * Works in three stages: read the neighbouring rows, set the grouping parts shared by every
     * MessageViewHolder (avatar, time, name, margin, listeners), then dispatch on messageType to
     * the holder's own bindMessage. Info rows skip the last two stages and only fill their text.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Both stay null at the ends of the list, because the first and last adapter positions
        // have only one neighbour.
        ChatMessage nextMessage = null;
        ChatMessage prevMessage = null;
        // Example: with 5 rows and reversed true, position 0 gets prevMessage from row 1 and no
        // nextMessage, while position 4 gets nextMessage from row 3 and no prevMessage.
        if (reversed) {
            if(position != getItemCount()-1) {
                cursor.moveToPosition(position+1);
                prevMessage = new ChatMessage(cursor);
            }

            if(position != 0) {
                cursor.moveToPosition(position - 1);
                nextMessage = new ChatMessage(cursor);
            }

        }else {
            if(position != 0) {
                cursor.moveToPosition(position - 1);
                prevMessage = new ChatMessage(cursor);
            }

            if(position != getItemCount()-1) {
                cursor.moveToPosition(position + 1);
                nextMessage = new ChatMessage(cursor);
            }
        }

        // Must come after the neighbour reads, which leave the cursor on another row; ChatMessage
        // reads the current row, and the later cursor.isFirst() calls test whether this row is the
        // cursor's first.
        cursor.moveToPosition(position);
        ChatMessage chatMessage = new ChatMessage(cursor);

        // Only view type 3, that is a TYPE 5 row, is built as an InfoViewHolder.
        if(holder instanceof InfoViewHolder) {
            final TextView text = ((InfoViewHolder) holder).infoText;
            // Cleared first so a recycled holder never keeps earlier text; a null meta, an
            // unrecognised action, or a TRANSFER without transfername leaves the view empty.
            text.setText(null);
            MessageMeta msgMeta = chatMessage.meta;
            if (msgMeta != null) {
                String action = msgMeta.action;
                // Most actions are compared ignoring case, but ACCEPT_FORWARD and FORWARD_SUPPORT
                // must match exactly. The display name is read from supportRepDetails here and
                // from operatorDetails in the other name-bearing actions, then HTML-unescaped and
                // parsed as markdown before it fills the string resource's placeholder.
                if ("ADDSUPPORTREP".equalsIgnoreCase(action)) {
                    String name = ChatUtils.asString(msgMeta.supportRepDetails.get("dname"));
                    SpannableStringBuilder plaintext = MarkdownParser.getInstance().parse(ChatUtils.unescapeHtml(name));
                    text.setText(text.getContext().getString(R.string.livechat_messages_info_operator_joined, plaintext));
                } else if ("ACCEPT_TRANSFER".equalsIgnoreCase(action)) {
                    String name = ChatUtils.asString(msgMeta.operatorDetails.get("dname"));
                    SpannableStringBuilder plaintext = MarkdownParser.getInstance().parse(ChatUtils.unescapeHtml(name));
                    text.setText(text.getContext().getString(R.string.livechat_messages_info_transfer_accept, plaintext));
                } else if ("ACCEPT_FORWARD".equals(action)) {
                    String name = ChatUtils.asString(msgMeta.operatorDetails.get("dname"));
                    SpannableStringBuilder plaintext = MarkdownParser.getInstance().parse(ChatUtils.unescapeHtml(name));
                    text.setText(text.getContext().getString(R.string.livechat_messages_info_acceptforward, plaintext));
                } else if ("FORWARD_SUPPORT".equals(action)) {
                    String name = ChatUtils.asString(msgMeta.operatorDetails.get("dname"));
                    SpannableStringBuilder plaintext = MarkdownParser.getInstance().parse(ChatUtils.unescapeHtml(name));
                    text.setText(text.getContext().getString(R.string.livechat_messages_info_forward, plaintext));
                } else if ("JOIN_SUPPORT".equalsIgnoreCase(action)) {
                    String name = ChatUtils.asString(msgMeta.operatorDetails.get("dname"));
                    SpannableStringBuilder plaintext = MarkdownParser.getInstance().parse(ChatUtils.unescapeHtml(name));
                    text.setText(text.getContext().getString(R.string.livechat_messages_info_operator_joined, plaintext));
                } else if ("REOPEN".equalsIgnoreCase(action)) {
                    text.setText(text.getContext().getString(R.string.livechat_messages_info_reopen));
                } else if ("END_CHAT".equalsIgnoreCase(action)) {
                    text.setText(text.getContext().getString(R.string.livechat_messages_info_endchat));
                } else if ("MISSED_CHAT".equalsIgnoreCase(action)) {
                    text.setText(text.getContext().getString(R.string.livechat_messages_info_missedchat));
                } else if ("CHATMONITOR_JOIN".equalsIgnoreCase(action)) {
                    String name = ChatUtils.asString(msgMeta.operatorDetails.get("dname"));
                    SpannableStringBuilder plaintext = MarkdownParser.getInstance().parse(ChatUtils.unescapeHtml(name));
                    text.setText(text.getContext().getString(R.string.livechat_messages_info_operator_joined, plaintext));
                } else if ("TRANSFER".equalsIgnoreCase(action)) {
                    Hashtable transferData = msgMeta.transferDetails;
                    // Needs two names: the operator's dname and the transfername from
                    // transferDetails fill the two placeholders of the agent transfer string.
                    if (transferData != null && transferData.containsKey("transfername")) {
                        String name = ChatUtils.asString(msgMeta.operatorDetails.get("dname"));
                        SpannableStringBuilder plaintext = MarkdownParser.getInstance().parse(ChatUtils.unescapeHtml(name));
                        String transferName = ChatUtils.asString(transferData.get("transfername"));
                        SpannableStringBuilder transferNamePlaintext = MarkdownParser.getInstance().parse(ChatUtils.unescapeHtml(transferName));
                        text.setText(text.getContext().getString(R.string.livechat_messages_info_agenttransfer, plaintext, transferNamePlaintext));
                    }

                }
            }
        } else {
            // The cast holds because onCreateViewHolder builds a MessageViewHolder for every view
            // type except 3.
            MessageViewHolder holderexp = (MessageViewHolder) holder;

            // Hidden by default; it can become visible only when the f_2.I() check passes and
            // holderexp.isIncoming is true, so other holders never show it.
            holderexp.senderAvatar.setVisibility(View.GONE);
            if(f_2.I() != null && f_2.I().getBoolean("component_operator_image", true)){
                if (holderexp.isIncoming) {
                    ImageView avatar = holderexp.senderAvatar;
                    if(prevMessage != null) {
                        String sender_prev = prevMessage.sender;
                        // Keeps the avatar only on the first message of a run. A previous message
                        // from the same sender that does not start with $ and is not TYPE 5 hides
                        // it, unless that previous message carries senderDetails. Example: three
                        // plain operator messages in a row show the avatar on the first only.
                        if(ChatUtils.asString(sender_prev).equals(chatMessage.sender) && !sender_prev.startsWith("$") && prevMessage.messageType != 5){
                            if(prevMessage.extras!=null) {
                                if(prevMessage.extras.senderDetails == null)
                                    avatar.setVisibility(View.INVISIBLE);
                                else
                                    avatar.setVisibility(View.VISIBLE);
                            }else{
                                // INVISIBLE rather than GONE keeps the avatar's layout space while
                                // hiding it.
                                avatar.setVisibility(View.INVISIBLE);
                            }
                        }else{
                            avatar.setVisibility(View.VISIBLE);
                        }
                    }else{
                        avatar.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Reset on every bind; only the last visitor-side message turns it back on further
            // down.
            holderexp.messageStateLayout.setVisibility(View.GONE);

            // Typing indicators never show the sender time row, even at selectedPosition.
            if (holder instanceof TypingIndicatorHolder) {
                holderexp.senderTimeContainer.setVisibility(View.GONE);
            }

            else if (selectedPosition == position) {
                // selectedPosition forces the time row visible whatever the grouping says.
                holderexp.senderTimeContainer.setVisibility(View.VISIBLE);
            } else if ((nextMessage == null || !ChatUtils.asString(nextMessage.sender).equals(chatMessage.sender)) || (nextMessage!=null && nextMessage.messageType == 5)) {
                // Reached at the end of a run: no next message, a next message from another
                // sender, or a next TYPE 5 row. The very last visitor-side message (view type 2xx,
                // no next message) shows the message state row instead of the time.
                if(nextMessage == null && getItemViewType(position)/100 == 2) {
                    holderexp.messageStateLayout.setVisibility(View.VISIBLE);
                    holderexp.senderTimeContainer.setVisibility(View.GONE);
                }else {
                    holderexp.senderTimeContainer.setVisibility(View.VISIBLE);
                }
            } else {
                // Inside a run the time row is hidden, so only the last message of each run shows
                // it.
                holderexp.senderTimeContainer.setVisibility(View.GONE);
            }

            // The sender name follows the avatar's run rule but without the $ check, so visitor
            // runs are grouped as well; a previous message with senderDetails keeps the name
            // visible.
            if((prevMessage != null && ChatUtils.asString(prevMessage.sender).equals(chatMessage.sender) && prevMessage.messageType!=5)){
                if(prevMessage.extras!=null) {
                    if(prevMessage.extras.senderDetails == null)
                        holderexp.senderNameContainer.setVisibility(View.GONE);
                    else
                        holderexp.senderNameContainer.setVisibility(View.VISIBLE);
                }else{
                    holderexp.senderNameContainer.setVisibility(View.GONE);
                }
            }else{
                holderexp.senderNameContainer.setVisibility(View.VISIBLE);
            }

            // senderDetails on the current message overrides the grouping decision above.
            if(chatMessage.extras!=null&&chatMessage.extras.senderDetails!=null) {
                holderexp.senderNameContainer.setVisibility(View.VISIBLE);
            }


            // Listeners are replaced on every bind; the long-click and failed-status listeners
            // below capture this bind's chatMessage and position, which change when the view is
            // reused.
            holderexp.messageLayout.setOnClickListener(new androidx.appcompat.widget.c_2(23, this, holder));
            // statusFailedIcon may be null for some holders, so the retry listener is attached
            // only when the view exists.
            if(holderexp.statusFailedIcon != null)
              holderexp.statusFailedIcon.setOnClickListener(new com.zoho.desk.asap.common.utils.MessageActionClickListener(this, chatMessage, position, 1));

            // a smaller gap when the next message comes from the same sender
            int bottomMargin = f_2.q(16);
            // Excluding TYPE 5 means that an info row following this message keeps the larger
            // f_2.q(16) gap.
            if (nextMessage != null && ChatUtils.asString(nextMessage.sender).equals(chatMessage.sender) && nextMessage.messageType != 5) {
                bottomMargin = f_2.q(4);
            }
            // Types 32 and 33 always get the smaller gap, whatever follows them.
            if(chatMessage.messageType == 32 || chatMessage.messageType == 33){
                bottomMargin = f_2.q(4);
            }

            holderexp.messageBottomMargin =  bottomMargin;
            holderexp.messageLayout.setOnLongClickListener(
                    new ItemLongClickListener(this, chatMessage));

            // The casts below hold only when chatMessage.messageType equals the TYPE value read in
            // getItemViewType, since that value picked the holder class in onCreateViewHolder.
            // Types sharing a holder there (3 and 38, 8 and 39, 14 and 16, and so on) share a
            // branch here; a type with no branch gets only the shared parts bound above.
            int messageType = chatMessage.messageType;
            String message = chatMessage.text;
            if (messageType == 1
                    || messageType == 2) {
                TextMessageHolder textholder = (TextMessageHolder) holder;

                // Stays false for a null message, so a null text never enables the holder.
                boolean multiline_codeSnap = false;
                if(message != null) {
                    // matches() must cover the whole text and . does not cross line breaks, so
                    // this is true only for a message made entirely of three or more * or -
                    // characters, with at most one leading newline. Examples: "***" and "\n-----"
                    // match; "--- hi" and "***\nnext" do not.
                    Matcher codeSnapPattern = Pattern.compile("(^|[\\n])(\\*{3,}|\\-{3,})(?=$|[\\n])(.*)").matcher(message);
                    multiline_codeSnap = codeSnapPattern.matches();
                }
                // Visitor messages, whose sender starts with $, never enable it even when the
                // pattern matches.
                textholder.enabled = multiline_codeSnap && !chatMessage.sender.startsWith("$");
                textholder.bindMessage(chatInfo, chatMessage, cursor.isFirst());
            } else if (messageType == 4) { // file attachment
                ((FileMessageViewHolder) holder).bindMessage(chatInfo, chatMessage,
                        cursor.isFirst());
            } else if (messageType == 7) {
                ((AudioViewHolder) holder).bindMessage(chatInfo, chatMessage,
                        cursor.isFirst());
            } else if (messageType == 24) {
                ((LocationMessageHolder) holder).bindMessage(chatInfo, chatMessage,
                        cursor.isFirst());
            } else if (messageType == 23) {
                ((TypingIndicatorHolder) holder).bindMessage(chatInfo, chatMessage,
                        cursor.isFirst());
            } else if (messageType == 25) {
                ((FeedbackMessageViewHolder) holder).bindMessage(chatInfo, chatMessage,
                        cursor.isFirst());
            } else if (messageType == 26) {
                ((LogRequestHolder) holder).bindMessage(chatInfo, chatMessage,
                        cursor.isFirst());
            }  else if (messageType == 31) {
                ((ChatLogViewHolder) holder).bindMessage(chatInfo, chatMessage,
                        cursor.isFirst());
            }  else if (messageType == 9 || messageType == 13) {
                ((CardMessageHolder) holder).bindMessage(chatInfo, chatMessage,
                        cursor.isFirst());
            } else if (messageType == 3 || messageType == 38) {
                ((ImageAttachmentViewHolder) holder).bindMessage(chatInfo, chatMessage,
                        cursor.isFirst());
            } else if (messageType == 11) {
                ((HappinessRatingHolder) holder).bindMessage(chatInfo, chatMessage,
                        cursor.isFirst());
            } else if (messageType == 12) {
                ((RatingCardViewHolder) holder).bindMessage(chatInfo, chatMessage,
                        cursor.isFirst());
            } else if (messageType == 14  || messageType == 16 ) {
                ((CalendarCardHolder) holder).bindMessage(chatInfo, chatMessage,
                        cursor.isFirst());
            } else if (messageType == 17 || messageType == 18) {
                ((TimeSlotCardViewHolder) holder).bindMessage(chatInfo, chatMessage,
                        cursor.isFirst());
            } else if (messageType == 20 || messageType == 21) {
                ((SliderCardViewHolder) holder).bindMessage(chatInfo, chatMessage,
                        cursor.isFirst());
            } else if (messageType == 15) {
                ((RatingCardViewHolder2) holder).bindMessage(chatInfo, chatMessage, cursor.isFirst());
            } else if (messageType == 19) {
                   ((LocationCardHolder) holder).bindMessage(chatInfo, chatMessage,cursor.isFirst());
            }else if(messageType == 10) {
                ((LinksCardHolder) holder).bindMessage(chatInfo,chatMessage,cursor.isFirst());
            }else if(messageType == 8 || messageType == 39 ) {
                ((LinkCardViewHolder2) holder).bindMessage(chatInfo,chatMessage,cursor.isFirst());
            }else if(messageType == 22) {
                ((ArticlesCardHolder) holder).bindMessage(chatInfo,chatMessage, cursor.isFirst());
            } else if (messageType == 27) {
                ((NameCardViewHolder) holder).bindMessage(chatInfo,chatMessage, cursor.isFirst());
            } else if (messageType == 28) {
                ((EmailCardViewHolder) holder).bindMessage(chatInfo,chatMessage, cursor.isFirst());
            } else if (messageType == 30) {
                ((UrlInputCardHolder) holder).bindMessage(chatInfo,chatMessage, cursor.isFirst());
            } else if (messageType == 29) {
                ((InputCardViewHolder) holder).bindMessage(chatInfo,chatMessage, cursor.isFirst());
            } else if (messageType == 32) {
                ((CardMessageViewHolder2) holder).bindMessage(chatInfo,chatMessage, cursor.isFirst());
            } else if (messageType == 33) {
                ((MultiProductCardHolder) holder).bindMessage(chatInfo,chatMessage,cursor.isFirst());
            } else if (messageType == 34 ) {
                // Type 34 is bound in two steps: the holder's bindMessage runs first, then this
                // block sets the card text, image, dropdown and width itself, so these settings
                // are applied last.
                CardMessageViewHolder dropdownHolder = (CardMessageViewHolder) holder;
                // first is true only for the cursor's first row, so the dropdown can be shown on
                // that row alone and is hidden on every other row of this type.
                boolean first = cursor.isFirst();
                dropdownHolder.bindMessage(chatInfo, chatMessage, first);
                Context context = dropdownHolder.itemView.getContext();
                String text = ChatUtils.unescapeHtml(message);
                int linkColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_linkcolor, context);
                int quoteColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_quotecolor, context);
                int bulletColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_bulletcolor, context);
                // The text is HTML-unescaped, formatted as markdown with the theme's link, quote
                // and bullet colours, and then passed to applyHorizontalRule with a run of
                // underscores.
                SpannableStringBuilder formatted = MarkdownFormatter.format(context,
                        new SpannableStringBuilder(text), linkColor, quoteColor, bulletColor, false);
                MarkdownFormatter.applyHorizontalRule("__________", formatted);
                TextView messageText = dropdownHolder.cardText;
                messageText.setText(formatted);
                // Keeps the text f_2.q(28) narrower than the suggestion width that
                // typeDropdownLayout gets below.
                messageText.setMaxWidth(MessageViewHolder.getSuggestionMaxWidth() - f_2.q(28));
                MessageExtras messageExtras = chatMessage.extras;
                ImageView cardImage = dropdownHolder.cardImage;
                boolean hasImage = false;
                CardImage image;
                String imageUrl;
                // The image is shown only when extras, its image and the image URL are all
                // non-null; this load uses ImageLoader's default options, not imageOptions.
                if (messageExtras != null && (image = messageExtras.image) != null && (imageUrl = image.url) != null) {
                    cardImage.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(imageUrl, cardImage);
                    hasImage = true;
                } else {
                    cardImage.setVisibility(View.GONE);
                }
                // Set even when the image is hidden; a GONE view receives no taps.
                cardImage.setOnClickListener(new CardClickListener(14, dropdownHolder, chatMessage));
                View dropdownLayout = dropdownHolder.dropdownParent;
                boolean wrapContent = false;
                CardInput input;
                // Input metadata is required as well; without it the dropdown is hidden even on
                // the first row.
                if (first && messageExtras != null && (input = messageExtras.input) != null) {
                    dropdownLayout.setVisibility(View.VISIBLE);
                    dropdownHolder.dropdownEditText.setText(input.placeholder);
                    // Holds the raw options only while the loop reads them; after the loop it is
                    // replaced by the sorted list.
                    dropdownHolder.items = input.options;
                    // order the options by their "value" index
                    ArrayList sortedOptions = new ArrayList<>();
                    // Example: options arriving with values 2, 0, 2 give [2], then [0, 2], then
                    // the second 2 replaces the first, ending as [0, later 2].
                    for (int i = 0; i < dropdownHolder.items.size(); i++) {
                        Hashtable option = (Hashtable) dropdownHolder.items.get(i);
                        int value = ChatUtils.asInt(option.get("value"));
                        // Each option goes before the first option with a larger "value". An
                        // option with the same value is replaced, so a duplicate value keeps the
                        // later option. Values may arrive in any order and with gaps.
                        int pos = 0;
                        while (pos < sortedOptions.size() && ChatUtils.asInt(((Hashtable) sortedOptions.get(pos)).get("value")) < value) {
                            pos++;
                        }
                        if (pos < sortedOptions.size() && ChatUtils.asInt(((Hashtable) sortedOptions.get(pos)).get("value")) == value) {
                            sortedOptions.set(pos, option);
                        } else {
                            sortedOptions.add(pos, option);
                        }
                        // Checked for every input option, including ones later replaced in the
                        // sorted list, so the last option flagged selected in input order supplies
                        // the label.
                        if (option.containsKey("selected") && ChatUtils.asBoolean(option.get("selected"))) {
                            dropdownHolder.selectedValue = ChatUtils.asString(option.get("label"));
                        }
                    }
                    // The holder's format, limits, validation and selection count are copied from
                    // the same input so the dropdown click handler reads one consistent set.
                    dropdownHolder.items = sortedOptions;
                    dropdownHolder.format = input.format;
                    dropdownHolder.minimum = input.minimum;
                    dropdownHolder.maximum = input.maximum;
                    dropdownHolder.validation = input.validation;
                    dropdownHolder.maxSelection = input.maxSelection;
                    // The label is captured now as a String; the click listener gets this value,
                    // not later changes to selectedValue.
                    String selectedLabel = dropdownHolder.selectedValue;
                    dropdownLayout.setOnClickListener(new CardClickListener(15, dropdownHolder, selectedLabel));
                } else {
                    // wrapContent becomes true only when both the dropdown and the image are
                    // hidden.
                    dropdownLayout.setVisibility(View.GONE);
                    wrapContent = !hasImage;
                }
                // full width only when an image or the dropdown is shown
                View contentLayout = dropdownHolder.typeDropdownLayout;
                // Fresh LayoutParams replace any margins or rules the layout file gave
                // typeDropdownLayout.
                if (wrapContent) {
                    contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(MessageViewHolder.getSuggestionMaxWidth(),
                            RelativeLayout.LayoutParams.WRAP_CONTENT));
                }
            } else if (messageType == 35 ) {
                ((ChatCardViewHolder) holder).bindMessage(chatInfo,chatMessage,cursor.isFirst());
            }else if (messageType == 36 ) {
                ((PasswordCardHolder) holder).bindMessage(chatInfo,chatMessage,cursor.isFirst());
            }else if (messageType == 37 ) {
                ((ResourceCardViewHolder) holder).bindMessage(chatInfo,chatMessage,cursor.isFirst());
            }
        }
    }

    /**
     * Decodes the number from getItemViewType: 3 gives an info row; otherwise the hundreds digit
     * picks the side and the remainder picks the content layout, which is added inside the
     * bubble's siq_msg_container. Example: 204 inflates the right-hand base with the visitor
     * colour and adds the attachment layout for a FileMessageViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(viewType == 3){
            final View view = inflater.inflate(R.layout.siq_item_msg_info, parent, false);
            return new InfoViewHolder(view);
        }

        View baseitem = null;
        RelativeLayout container;
        RelativeLayout messageContainer ;
        int actualType = viewType;
        // From here viewType holds only the side (1 or 2), while actualType keeps the full number
        // for the type lookup.
        viewType=viewType/100;

        // 1 is the operator side, with the left base and operator colour; any other value gets the
        // right base and visitor colour. The same comparison, 1 == viewType, is passed to every
        // holder constructor below.
        if(1==viewType){
            // Component Inflation
            baseitem = inflater.inflate(R.layout.siq_item_msg_base_left, parent, false);
            messageContainer =(RelativeLayout) baseitem.findViewById(R.id.siq_msg_container);
            Context context = baseitem.getContext();
            messageContainer.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.getThemeColor(R.attr.siq_chat_message_backgroundcolor_operator, context), f_2.q(12), 0, 0));
        } else{
            // Component Inflation
            baseitem = inflater.inflate(R.layout.siq_item_msg_base_right, parent, false);
            messageContainer =(RelativeLayout) baseitem.findViewById(R.id.siq_msg_container);
            Context context = baseitem.getContext();
            messageContainer.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.getThemeColor(R.attr.siq_chat_message_backgroundcolor_visitor, context), f_2.q(12), 0, 0));
        }

        // Finds the same view as messageContainer, so each content layout added below sits inside
        // the coloured bubble.
        container =(RelativeLayout) baseitem.findViewById(R.id.siq_msg_container);

        MessageViewHolder holderexp = null;

        // Example: 133 % 100 gives 33, the multiple product layout.
        int type = actualType%100;
        final CardActionListener messageListener = actionListener;
         switch (type){
            case 1 :
            // Any type without its own case falls back to a text layout and TextMessageHolder;
            // onBindViewHolder has no branch for such types, so only the shared sender, time and
            // margin parts are bound.
            default :
                View itemText = inflater.inflate(R.layout.siq_item_msg_text, parent, false);
                container.addView(itemText);
                holderexp =  new TextMessageHolder(baseitem,1 == viewType, messageListener);
                break;
            case 2 :
                View itemText2 = inflater.inflate(R.layout.siq_item_msg_text, parent, false);
                container.addView(itemText2);
                holderexp =  new TextMessageHolder(baseitem,1 == viewType, messageListener);
                break;
            case 38:
            case 3:
                View itemImg = inflater.inflate(R.layout.siq_item_msg_img, parent, false);
                container.addView(itemImg);
                holderexp =  new ImageAttachmentViewHolder(baseitem,1 == viewType, imageOptions, messageListener);
                break;
            case 4:
                View itemAtt = inflater.inflate(R.layout.siq_item_msg_att, parent, false);
                container.addView(itemAtt);
                holderexp =  new FileMessageViewHolder(baseitem,1 == viewType, messageListener);
                break;
            case 9:
                View itemList = inflater.inflate(R.layout.siq_item_msg_widget_selection, parent, false);
                container.addView(itemList);
                // Types 9 and 13 share this layout and holder class, and the holder also receives
                // type, the only value that differs between them.
                holderexp =  new CardMessageHolder(baseitem,1 == viewType, widgetCallback, type, messageListener);
                break;
            case 10:
                View itemLinks = inflater.inflate(R.layout.siq_item_msg_widget_links, parent, false);
                container.addView(itemLinks);
                holderexp =  new LinksCardHolder(baseitem,1 == viewType, messageListener);
                break;
            case 23:
                Context context = container.getContext();
                TypedValue a = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.siq_chat_message_typingIndicator_style,a,true);
                // The typing indicator style comes from the theme attribute's data: 0 selects
                // style0 and any other value style1.
                if(a.data == 0){
                    container.addView(inflater.inflate(R.layout.siq_item_typing_style0, parent, false));
                }else{
                    container.addView(inflater.inflate(R.layout.siq_item_typing_style1, parent, false));
                }
                holderexp =  new TypingIndicatorHolder(baseitem,1 == viewType);
                break;
            case 11:
                container.addView(inflater.inflate(R.layout.siq_item_msg_widget_happiness_rating, parent, false));
                holderexp =  new HappinessRatingHolder(baseitem,1 == viewType, widgetCallback, messageListener);
                break;
            case 12:
                container.addView(inflater.inflate(R.layout.siq_item_msg_widget_like_rating, parent, false));
                holderexp =  new RatingCardViewHolder(baseitem,1 == viewType, widgetCallback, messageListener);
                break;
            case 25:
                container.addView(inflater.inflate(R.layout.siq_item_msg_feedback, parent, false));
                holderexp =  new FeedbackMessageViewHolder(baseitem,1 == viewType);
                break;
            case 8:
            case 39:
                container.addView(inflater.inflate(R.layout.siq_item_msg_widget_image, parent, false));
                holderexp =  new LinkCardViewHolder2(baseitem,1 == viewType, messageListener);
                break;
            case 13:
                View itemQuick = inflater.inflate(R.layout.siq_item_msg_widget_selection, parent, false);
                container.addView(itemQuick);
                holderexp =  new CardMessageHolder(baseitem,1 == viewType, widgetCallback, type, messageListener);
                break;
            case 16:
            case 14:
                container.addView(inflater.inflate(R.layout.siq_item_msg_widget_calendar, parent, false));
                holderexp =  new CalendarCardHolder(baseitem,1 == viewType, widgetCallback, messageListener);
                break;
            case 15:
                container.addView(inflater.inflate(R.layout.siq_item_msg_widget_star_rating, parent, false));
                holderexp =  new RatingCardViewHolder2(baseitem,1 == viewType, widgetCallback, messageListener);
                break;
            case 17:
            case 18:
                View itemtime = inflater.inflate(R.layout.siq_item_msg_widget_timeslot, parent, false);
                container.addView(itemtime);
                holderexp =  new TimeSlotCardViewHolder(baseitem,1 == viewType, widgetCallback, messageListener);
                break;
            case 19:
                View itemLocation = inflater.inflate(R.layout.siq_item_msg_widget_location, parent, false);
                container.addView(itemLocation);
                holderexp =  new LocationCardHolder(baseitem,1 == viewType, widgetCallback, messageListener);
                break;
            case 24:
                container.addView(inflater.inflate(R.layout.siq_item_msg_location, parent, false));
                holderexp =  new LocationMessageHolder(baseitem,1 == viewType);
                break;
            case 20:
            case 21:
                View itemSlider = inflater.inflate(R.layout.siq_item_msg_widget_slider, parent, false);
                container.addView(itemSlider);
                // Types 20 and 21 share the slider layout; as with 9 and 13, only the passed type
                // differs.
                holderexp =  new SliderCardViewHolder(baseitem,1== viewType, widgetCallback, type, messageListener);
                break;
            case 7:
                View audioItem = inflater.inflate(R.layout.siq_item_msg_audio, parent, false);
                container.addView(audioItem);
                holderexp =  new AudioViewHolder(baseitem,1 == viewType);
                break;
            case 22:
                View itemArticles = inflater.inflate(R.layout.siq_item_msg_widget_articles, parent, false);
                container.addView(itemArticles);
                holderexp =  new ArticlesCardHolder(baseitem,1 == viewType, messageListener);
                break;
            case 26:
                View requestLogItem = inflater.inflate(R.layout.siq_item_msg_requestlog, parent, false);
                container.addView(requestLogItem);
                holderexp =  new LogRequestHolder(baseitem,1 == viewType, messageListener);
                break;
             case 31:
                 View chatlog_msg = inflater.inflate(R.layout.siq_item_msg_requestlog, parent, false);
                 container.addView(chatlog_msg);
                 holderexp =  new ChatLogViewHolder(baseitem,1 == viewType, messageListener);
                 break;
            case 27:
                View nameItem = inflater.inflate(R.layout.siq_item_msg_widget_input_name, parent, false);
                container.addView(nameItem);
                holderexp =  new NameCardViewHolder(baseitem,1 == viewType, widgetCallback, this, messageListener);
                break;
            case 28:
                View emailItem = inflater.inflate(R.layout.siq_item_msg_widget_input_email, parent, false);
                container.addView(emailItem);
                holderexp =  new EmailCardViewHolder(baseitem,1 == viewType, widgetCallback,this, messageListener);
                break;
            case 29:
                container.addView(inflater.inflate(R.layout.siq_item_msg_widget_input_phone, parent, false));
                holderexp =  new InputCardViewHolder(baseitem,1 == viewType, widgetCallback,this, messageListener);
                break;
            case 30:
                View urlItem = inflater.inflate(R.layout.siq_item_msg_widget_input_url, parent, false);
                container.addView(urlItem);
                holderexp =  new UrlInputCardHolder(baseitem,1 == viewType, widgetCallback,this, messageListener);
                break;
            case 32:
                View singleProductItem = inflater.inflate(R.layout.siq_item_msg_widget_single_product, parent, false);
                container.addView(singleProductItem);
                holderexp =  new CardMessageViewHolder2(baseitem,1 == viewType, messageListener);
                break;
            case 33:
                View inputActionItem = inflater.inflate(R.layout.siq_item_msg_widget_multiple_product, parent, false);
                container.addView(inputActionItem);
                holderexp =  new MultiProductCardHolder(baseitem,1 == viewType, messageListener);
                break;
            case 34:
                View dropdownItem = inflater.inflate(R.layout.siq_item_msg_widget_dropdown, parent, false);
                container.addView(dropdownItem);
                holderexp =  new CardMessageViewHolder(baseitem,1 == viewType, widgetCallback, messageListener);
                break;
            case 35 :
                View cannedItem = inflater.inflate(R.layout.siq_item_msg_widget_phrases, parent, false);
                container.addView(cannedItem);
                holderexp =  new ChatCardViewHolder(baseitem,1 == viewType, widgetCallback, messageListener);
                break;
           case 36 :
               View passwordItem = inflater.inflate(R.layout.siq_item_msg_widget_input_password, parent, false);
               container.addView(passwordItem);
               holderexp =  new PasswordCardHolder(baseitem,1 == viewType, widgetCallback,this, messageListener);
               break;
            case 37:
                View resourceLayout = inflater.inflate(R.layout.siq_item_msg_resource_sharing, parent, false);
                container.addView(resourceLayout);
                holderexp =  new ResourceCardViewHolder(baseitem,1 == viewType, widgetCallback);
                break;
        }
         // holderexp is never null here, because the default case covers every type without its
         // own case.
         holderexp.listener = widgetCallback;
        return holderexp;
    }

    /**
     * Each input card holder is registered as its own text watcher while attached, and
     * onViewDetachedFromWindow removes it again, so a holder reattached after scrolling ends up
     * with one registration, not one per attach. The checks are exclusive, so a holder gets a
     * watcher only from the first class it matches.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if(holder instanceof NameCardViewHolder){
            ((NameCardViewHolder) holder).nameEditText.addTextChangedListener(((NameCardViewHolder) holder));
        }else if(holder instanceof EmailCardViewHolder){
            ((EmailCardViewHolder) holder).emailEditText.addTextChangedListener(((EmailCardViewHolder) holder));
        }else if(holder instanceof UrlInputCardHolder){
            ((UrlInputCardHolder) holder).urlEditText.addTextChangedListener(((UrlInputCardHolder) holder));
        }else if(holder instanceof InputCardViewHolder){
            ((InputCardViewHolder) holder).inputEditText.addTextChangedListener(((InputCardViewHolder) holder));
        }else if(holder instanceof PasswordCardHolder){
            ((PasswordCardHolder) holder).passwordEdit.addTextChangedListener(((PasswordCardHolder) holder));
        }
    }

    /**
     * Mirrors onViewAttachedToWindow branch by branch; each watcher must be removed by the branch
     * matching the one that added it, so both chains need the same classes in the same order.
     */
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if(holder instanceof NameCardViewHolder){
            ((NameCardViewHolder) holder).nameEditText.removeTextChangedListener(((NameCardViewHolder) holder));
        }else if(holder instanceof EmailCardViewHolder){
            ((EmailCardViewHolder) holder).emailEditText.removeTextChangedListener(((EmailCardViewHolder) holder));
        }else if(holder instanceof UrlInputCardHolder){
            ((UrlInputCardHolder) holder).urlEditText.removeTextChangedListener(((UrlInputCardHolder) holder));
        }else if(holder instanceof InputCardViewHolder){
            ((InputCardViewHolder) holder).inputEditText.removeTextChangedListener(((InputCardViewHolder) holder));
        }else if(holder instanceof PasswordCardHolder){
            ((PasswordCardHolder) holder).passwordEdit.removeTextChangedListener(((PasswordCardHolder) holder));
        }
    }

    /**
     * Clears state that would otherwise show in a reused view: typing indicator circles are reset,
     * and a link card's thumbnail is emptied so the reused card does not show the previous image.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof TypingIndicatorHolder) {
            ((TypingIndicatorHolder) holder).resetCircles();
        }else if(holder instanceof LinkCardViewHolder2){
            ((LinkCardViewHolder2) holder).thumbnail.setImageDrawable(null);
        }
    }
    /**
     * A null cursor counts as an empty list; this count also bounds the neighbour reads in
     * onBindViewHolder, which skip position+1 at the last position.
     */
    @Override
    public final int getItemCount() {
        return cursor == null ? 0 : cursor.getCount();
    }
}
