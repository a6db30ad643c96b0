/*
 * Renders a chat conversation in a RecyclerView. getItemViewType maps each ZDMessage in the shared
 * messages list to a layout resource ID based on its chat type, direction and attachment MIME
 * type. onCreateViewHolder inflates that same layout and creates the matching holder.
 * onBindViewHolder fills the holder from the message and from the one at position + 1, whose actor
 * and time decide whether the sender name, avatar and a date header appear. Position 0 always gets
 * the bottom-space layout, whatever message sits there, and the payload overload rebinds only
 * holders that recognise a key in the update Bundle.
 */
package chat.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import app.chat.model.ThemeUtils;
import app.chat.ui2.ChatViewModel;
import app.proto.AccountsUrls;
import app.views.BottomSpaceViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class ChatAdapter extends RecyclerView.Adapter {

    /**
     * Raw list of ZDMessage, cast on every read. getItemCount reports its full size, so index 0
     * counts as an item even though it is drawn as bottom space.
     */
    public final ArrayList messages = new ArrayList();
    public ZDMessage trailingMessage = null;

    /**
     * Handed to ChatViewHolder, RightMessageViewHolder and the three attachment holders.
     */
    public final ChatViewModel eventHandler;
    /**
     * Receives actor-info taps and resync taps, and is handed to most holders.
     */
    public final ZDChatInteractionEventInterface interactionListener;
    /**
     * Handed only to ChatViewHolder.
     */
    public final MessageActionListener chatConfig;
    public boolean hasPendingUpdate = false;

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    /**
     * Layout resource IDs serve as view types so onCreateViewHolder can inflate the ID it
     * receives. Branches are tried in order and the first match wins. Any type not listed falls
     * back to the default text layout.
     */
    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return R.layout.zd_chat_item_bottom_space; // space added in bottom
        }

        ZDChat chat = ((ZDMessage) this.messages.get(position)).getChat();
        if (chat.getType().equals("LAYOUT") && chat.getDirection().equals("out"))
            return R.layout.zd_chat_item_receive;
        else if (chat.getType().equals("TEXT") && chat.getDirection().equals("out"))
            return R.layout.zd_chat_item_left_text;
        else if ((chat.getType().equals("TEXT") || chat.getType().equals("LAYOUT")) && chat.getDirection().equals("in"))
            return R.layout.zd_chat_item_sent;
        else if (chat.getType().equals("ATTACHMENT") && chat.getDirection().equals("in")) {
            // Incoming attachments pick a layout by substring of the MIME type. "audio/mpeg" gives
            // the audio layout, "image/png" or "video/mp4" the media layout, and anything else,
            // such as "application/pdf", the generic file layout.
            if (chat.getAttachment().getType().contains("audio/"))
                return R.layout.zd_chat_item_attachment_audio;
            else if (chat.getAttachment().getType().contains("image/") || chat.getAttachment().getType().contains("video/"))
                return R.layout.zd_chat_item_attachment;
            else
                return R.layout.zd_chat_item_attachment_files;
        }
        else if (chat.getType().equals("ATTACHMENT") && chat.getDirection().equals("out")) {
            // Outgoing attachments share the layout of outgoing LAYOUT messages, so both are bound
            // by ChatViewHolder.
            return R.layout.zd_chat_item_receive;
        }
        else if (chat.getType().equals("INFO"))
            return R.layout.zd_chat_item_info;
        else if (chat.getType().equals("EXTERNAL_INFO"))
            return R.layout.zd_chat_item_external_info;
        else if (chat.getType().equals("MISSED"))
            return R.layout.zd_chat_item_fetch_missed_data;
        else if (chat.getType().equals("ANIMATION"))
            return R.layout.zd_chat_item_typing;


        return R.layout.zd_chat_item_text_default;
    }

    /**
     * Each branch inflates the layout equal to viewType without attaching it to parent, since
     * RecyclerView attaches holder views itself. Any other viewType, including the bottom-space ID
     * from position 0, falls through to BottomSpaceViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == R.layout.zd_chat_item_receive) {

            View view = inflater.inflate(R.layout.zd_chat_item_receive, parent, false);

            return new ChatViewHolder(view, eventHandler, interactionListener, chatConfig);

        } else if (viewType == R.layout.zd_chat_item_left_text) {

            View view = inflater.inflate(R.layout.zd_chat_item_left_text, parent, false);

            return new LeftTextViewHolder(view);

        } else if (viewType == R.layout.zd_chat_item_text_default) {

            View view = inflater.inflate(R.layout.zd_chat_item_text_default, parent, false);

            return new LeftMessageViewHolder(view, interactionListener);

        } else if (viewType == R.layout.zd_chat_item_sent) {

            View view = inflater.inflate(R.layout.zd_chat_item_sent, parent, false);

            return new RightMessageViewHolder(view, eventHandler, interactionListener);

        } else if (viewType == R.layout.zd_chat_item_attachment) {

            View view = inflater.inflate(R.layout.zd_chat_item_attachment, parent, false);
            return new RightChatViewHolder(view, eventHandler, interactionListener);
        } else if (viewType == R.layout.zd_chat_item_attachment_audio) {

            View view = inflater.inflate(R.layout.zd_chat_item_attachment_audio, parent, false);
            return new OutgoingAttachmentViewHolder(view, eventHandler, interactionListener);

        } else if (viewType == R.layout.zd_chat_item_attachment_files) {

            View view = inflater.inflate(R.layout.zd_chat_item_attachment_files, parent, false);
            return new OutgoingAttachmentViewHolder2(view, eventHandler, interactionListener);

        } else if (viewType == R.layout.zd_chat_item_info) {
            View view = inflater.inflate(R.layout.zd_chat_item_info, parent, false);
            return new InfoTextViewHolder(view);

        } else if (viewType == R.layout.zd_chat_item_external_info) {
            View view = inflater.inflate(R.layout.zd_chat_item_external_info, parent, false);
            return new InfoViewHolder(view);
        } else if (viewType == R.layout.zd_chat_item_fetch_missed_data) {
            View view = inflater.inflate(R.layout.zd_chat_item_fetch_missed_data, parent, false);
            return new SyncViewHolder(view, interactionListener);
        } else if (viewType == R.layout.zd_chat_item_typing) {
            View view = inflater.inflate(R.layout.zd_chat_item_typing, parent, false);
            return new LoaderViewHolder(view);
        }


        View view = inflater.inflate(R.layout.zd_chat_item_bottom_space, parent, false);

        return new BottomSpaceViewHolder(this, view, 2);
    }

    /**
     * Full bind. The holder type is matched with instanceof, and because holders are recycled,
     * each branch resets the views it owns before filling them. BottomSpaceViewHolder matches no
     * branch and keeps its inflated state.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // With 5 messages maxIndex is 4, so the item at position 4 gets a null next message and
        // takes the last-item branches below.
        int maxIndex = messages.size() - 1;

        if (holder instanceof ChatViewHolder) {
            ChatViewHolder chatViewHolder = (ChatViewHolder) holder;

            ZDMessage message = (ZDMessage) messages.get(position);
            ZDMessage nextMessage = position < maxIndex ? (ZDMessage) messages.get(position + 1) : null;

            if (nextMessage != null) {
                // INVISIBLE rather than GONE keeps the avatar's space in the layout when the
                // picture is hidden.
                chatViewHolder.actorPictureView.setVisibility(message.isCanShowActor() ? View.VISIBLE : View.INVISIBLE);


                // The name is hidden only when the next message is not skipped and has the same
                // actor id, so a run of messages from one sender does not repeat the name on every
                // item.
                if (!nextMessage.getChat().isSkipped() && message.getChat().getActorInfo().getId().equals(nextMessage.getChat().getActorInfo().getId())) {
                    chatViewHolder.senderNameView.setVisibility(View.GONE);
                } else {
                    chatViewHolder.senderNameView.setVisibility(View.VISIBLE);
                }
                // When ZDDateUtil allows a date between the two messages, the header is shown and
                // overrides the choices above, forcing the avatar and name visible.
                if (ZDDateUtil.canShowDate(nextMessage.getChat().getCreatedTime(), message.getChat().getCreatedTime())) {

                    chatViewHolder.groupDateView.setText(ZDDateUtil.relativeTime(ZDDateUtil.convertStringToDate(message.getChat().getCreatedTime()), chatViewHolder.groupDateView.getContext()));
                    chatViewHolder.groupDateView.setVisibility(View.VISIBLE);
                    chatViewHolder.actorPictureView.setVisibility(View.VISIBLE);
                    chatViewHolder.senderNameView.setVisibility(View.VISIBLE);
                } else {

                    chatViewHolder.groupDateView.setVisibility(View.GONE);

                }
            } else {
                // Last item: the name always shows, with a 10dp left margin converted through the
                // display metrics (20px at density 2.0), and the avatar stays as invisible space.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chatViewHolder.senderNameView.getLayoutParams();
                layoutParams.leftMargin = Math.round(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10,
                        chatViewHolder.senderNameView.getContext().getResources().getDisplayMetrics()
                ));
                chatViewHolder.senderNameView.setVisibility(View.VISIBLE);
                chatViewHolder.senderNameView.setLayoutParams(layoutParams);
                chatViewHolder.actorPictureView.setVisibility(View.INVISIBLE);

            }

            ZDChat latestData = message.getChat();
            // A recycled holder still carries views and background from an earlier bind, so these
            // are cleared first.
            chatViewHolder.container.removeAllViews();
            chatViewHolder.container.setBackground(null);
            chatViewHolder.buttonContainer.removeAllViews();

            chatViewHolder.dateView.setText("");

            // The time, formatted as "hh:mm a", is written only when the chat has a non-empty
            // message id; otherwise it stays blank.
            if (!latestData.getMessageId().isEmpty()) {
                chatViewHolder.dateView.setText(ZDDateUtil.convertMillisToString(latestData.getCreatedTime(), "hh:mm a"));
            } else {
                chatViewHolder.dateView.setText("");
            }

            ZDChat msg = message.getChat();

            // Glide loads the avatar only for a non-null, non-empty URL; otherwise no load is
            // started.
            if (msg.getActorInfo().getPhotoUrl() != null && !msg.getActorInfo().getPhotoUrl().isEmpty()) {
                Glide.with(chatViewHolder.actorPictureView).load(msg.getActorInfo().getPhotoUrl()).into(chatViewHolder.actorPictureView);
            }
            String name = message.getChat().getActorInfo().getName();

            chatViewHolder.senderNameView.setText(name);

            // Cleared again just before bind, so bind always starts from empty containers.
            chatViewHolder.buttonContainer.removeAllViews();
            chatViewHolder.container.removeAllViews();

            // The holder's own bind receives the item view and the next message and adds the
            // message content.
            chatViewHolder.bind(message, chatViewHolder.itemView, nextMessage);

            // The listener captures this message. It opens actor info only when the chat is
            // flagged as chat support, and otherwise does nothing.
            chatViewHolder.actorPictureView.setOnClickListener(e -> {

                if(message.getChat().isChatSupport()) {

                    interactionListener.openAboutActor(message.getChat().getActorInfo());
                }

            });

        } else if (holder instanceof LeftTextViewHolder) {
            // Follows the same steps as the ChatViewHolder branch, but header grouping is left to
            // bindHeader and the avatar to bindActorPicture.
            LeftTextViewHolder viewHolder = (LeftTextViewHolder) holder;
            ZDMessage message = (ZDMessage) messages.get(position);
            ZDMessage nextMessage = position < maxIndex ? (ZDMessage) messages.get(position + 1) : null;

            viewHolder.bindHeader(message, nextMessage);

            ZDChat msg = message.getChat();

            viewHolder.container.removeAllViews();
            viewHolder.container.setBackground(null);

            viewHolder.date.setText("");

            if (!msg.getMessageId().isEmpty()) {
                viewHolder.date.setText(ZDDateUtil.convertMillisToString(msg.getCreatedTime(), "hh:mm a"));
            } else {
                viewHolder.date.setText("");
            }

            viewHolder.bindActorPicture(message);

            String name = message.getChat().getActorInfo().getName();
            viewHolder.senderName.setText(name);

            viewHolder.container.removeAllViews();

            // A non-empty error message is inserted at index 0 of the container, ahead of anything
            // bind adds afterwards. With an empty message, the inflated view is hidden and never
            // added.
            TextView textView = (TextView) viewHolder.inflater.inflate(R.layout.zd_error_item, viewHolder.container, false);
            String text = msg.getErrorMessage();
            if (text.isEmpty()) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
                viewHolder.container.addView(textView, 0);
            }

            viewHolder.bind(message, nextMessage);

        } else if (holder instanceof LeftMessageViewHolder) {

            // Bound exactly like LeftTextViewHolder, including the error row placed first in the
            // container.
            LeftMessageViewHolder viewHolder = (LeftMessageViewHolder) holder;
            ZDMessage message = (ZDMessage) messages.get(position);
            ZDMessage nextMessage = position < maxIndex ? (ZDMessage) messages.get(position + 1) : null;


            viewHolder.bindHeader(message, nextMessage);


            ZDChat msg = message.getChat();

            viewHolder.container.removeAllViews();
            viewHolder.container.setBackground(null);

            viewHolder.date.setText("");

            if (!msg.getMessageId().isEmpty()) {
                viewHolder.date.setText(ZDDateUtil.convertMillisToString(msg.getCreatedTime(), "hh:mm a"));
            } else {
                viewHolder.date.setText("");
            }


            viewHolder.bindActorPicture(message);

            String name = message.getChat().getActorInfo().getName();
            viewHolder.senderName.setText(name);

            viewHolder.container.removeAllViews();

            TextView textView = (TextView) viewHolder.inflater.inflate(R.layout.zd_error_item, viewHolder.container, false);
            String text = msg.getErrorMessage();
            if (text.isEmpty()) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
                viewHolder.container.addView(textView, 0);
            }

            viewHolder.bind(message, nextMessage);

        } else if (holder instanceof RightMessageViewHolder) {

            RightMessageViewHolder viewHolder = (RightMessageViewHolder) holder;
            ZDMessage message = (ZDMessage) messages.get(position);
            ZDMessage nextMessage = position < (messages.size() - 1) ? (ZDMessage) messages.get(position + 1) : null;
            // The name is reset to visible on each bind, so a recycled holder that hid it earlier
            // shows it again unless the check below hides it.
            viewHolder.name.setVisibility(View.VISIBLE);

            if (nextMessage != null) {
                // Hidden when the next message comes from the same actor, unless that next message
                // is an INFO item.
                if (message.getChat().getActorInfo().getId().equals(nextMessage.getChat().getActorInfo().getId())) {
                    if (!nextMessage.getChat().getType().equals("INFO")) {
                        viewHolder.name.setVisibility(View.GONE);
                    }

                }

                // Unlike the ChatViewHolder branch, showing a date header here does not change the
                // name's visibility.
                if (ZDDateUtil.canShowDate(nextMessage.getChat().getCreatedTime(), message.getChat().getCreatedTime())) {

                    viewHolder.groupDate.setText(ZDDateUtil.relativeTime(ZDDateUtil.convertStringToDate(message.getChat().getCreatedTime()), viewHolder.groupDate.getContext()));
                    viewHolder.groupDate.setVisibility(View.VISIBLE);
                } else {

                    viewHolder.groupDate.setVisibility(View.GONE);

                }
            } else {

                // Last item: the name's left margin becomes the rounded result of
                // AccountsUrls.dpToPx for 20.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.name.getLayoutParams();
                layoutParams.leftMargin = Math.round(AccountsUrls.dpToPx(viewHolder.name.getContext(), 20.0F));
                viewHolder.name.setLayoutParams(layoutParams);

            }


            // The right container is emptied before bind refills it. The name is then set to the
            // localized YOU label rather than the actor's name.
            viewHolder.rightContainer.removeAllViews();
            viewHolder.bind(message, nextMessage);
            String name = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.YOU);
            viewHolder.name.setText(name);
            viewHolder.rightContainer.setVisibility(View.VISIBLE);
            // The fade-in animation runs on every full bind of this holder, including rebinds of
            // recycled views.
            Animation fadeInAnimation = AnimationUtils.loadAnimation(viewHolder.itemView.getContext(), R.anim.zd_right_fade_in);
            viewHolder.itemView.startAnimation(fadeInAnimation);
        } else if (holder instanceof RightChatViewHolder) {

            RightChatViewHolder viewHolder = (RightChatViewHolder) holder;

            // The attachment holders bind themselves from the message and its neighbour, which is
            // null for the last item.
            viewHolder.bindMessage((ZDMessage) messages.get(position), position < (messages.size() - 1) ? (ZDMessage) messages.get(position + 1) : null);

        } else if (holder instanceof OutgoingAttachmentViewHolder) {

            OutgoingAttachmentViewHolder viewHolder = (OutgoingAttachmentViewHolder) holder;

            viewHolder.bindMessage((ZDMessage) messages.get(position), position < (messages.size() - 1) ? (ZDMessage) messages.get(position + 1) : null);

        } else if (holder instanceof OutgoingAttachmentViewHolder2) {

            OutgoingAttachmentViewHolder2 viewHolder = (OutgoingAttachmentViewHolder2) holder;

            viewHolder.bindAttachment((ZDMessage) messages.get(position), position < (messages.size() - 1) ? (ZDMessage) messages.get(position + 1) : null);

        } else if (holder instanceof InfoTextViewHolder) {

            InfoTextViewHolder viewHolder = (InfoTextViewHolder) holder;

            ZDMessage msg = (ZDMessage) messages.get(position);

            // Shows the chat's message text. The info JSON is then parsed with Gson into
            // ThemeUtils and passed to the call below.
            viewHolder.infoText.setText(msg.getChat().getMessage());


            com.applovin.impl.sdk.c.f_2.q(new com.google.gson.Gson().fromJson(msg.getChat().getInfo(), ThemeUtils.class));

        } else if (holder instanceof InfoViewHolder) {

            InfoViewHolder viewHolder = (InfoViewHolder) holder;
            ZDChat chat = ((ZDMessage) messages.get(position)).getChat();
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // External info is parsed as a generic Gson object only when present; a null value
            // skips the call.
            if (chat.getExternalInfo() != null) {
                com.applovin.impl.sdk.c.f_2.q(gson.fromJson(chat.getExternalInfo(), Object.class));
            }
        } else if (holder instanceof SyncViewHolder) {

            SyncViewHolder viewHolder = (SyncViewHolder) holder;

            ZDMessage msg = (ZDMessage) messages.get(position);

            ZDMessage nextMsg = position < maxIndex ? (ZDMessage) messages.get(position + 1) : null;

            // A tap asks the interaction listener to resync, passing the message this item
            // represents.
            viewHolder.syncText.setOnClickListener(e -> {
                interactionListener.resyncMessages(msg);
            });

            // The label text comes from the localized FULL_CONVERSATION resource.
            String syncText = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.FULL_CONVERSATION);
            viewHolder.syncText.setText(syncText);


        } else if (holder instanceof LoaderViewHolder) {


            // Looks for a message with an avatar. If the one at position + 1 has an empty photo
            // URL, it moves to position + 2, but only while that index is still within the list.
            ZDMessage nextMsg = position < maxIndex ? (ZDMessage) messages.get(position + 1) : null;

            if (nextMsg != null && nextMsg.getChat().getActorInfo().getPhotoUrl().isEmpty())
                nextMsg = position + 1 < maxIndex ? (ZDMessage) messages.get(position + 2) : null;

            // currentMessage is always the message at position + 1. It is non-null whenever
            // nextMsg is, because both require position < maxIndex, so the index check below never
            // reads a null currentMessage.
            ZDMessage currentMessage = position < maxIndex ? (ZDMessage) messages.get(position + 1) : null;

            LoaderViewHolder loaderViewHolder = (LoaderViewHolder) holder;

            ZDMessage msg = (ZDMessage) messages.get(position);

            // The avatar and animation are set only when this item's index is exactly one above
            // the next item's index, for example 10 after 9. Otherwise the holder is left as it
            // was.
            if (nextMsg != null && (msg.getChat().getIndex().longValue() == currentMessage.getChat().getIndex().longValue() + 1)) {

                ZDChat message = nextMsg.getChat();
                if (message.getActorInfo().getPhotoUrl() != null && !message.getActorInfo().getPhotoUrl().isEmpty()) {
                    Glide.with(loaderViewHolder.actorPicture).load(message.getActorInfo().getPhotoUrl()).into(loaderViewHolder.actorPicture);

                }
                // The progress drawable is started only if it is Animatable; any other drawable
                // stays static.
                Drawable drawable = loaderViewHolder.progress.getDrawable();

                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }

            }
        }


    }

    /**
     * Partial-update path. With no payloads it falls back to the adapter default, which calls the
     * full bind above.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        if (list.isEmpty()) {
            super.onBindViewHolder(holder, position, list);

        } else {


            // Only the first payload is read, and it is cast to Bundle; each of its keys is then
            // examined in turn.
            Bundle bundle = (Bundle) list.get(0);
            int maxIndex = messages.size() - 1;

            ZDMessage message = (ZDMessage) messages.get(position);
            ZDMessage nextMessage = position < maxIndex ? (ZDMessage) messages.get(position + 1) : null;
            // The two left holders rebind for every key, whatever it is, so a Bundle with two keys
            // binds them twice. The other holders react only to their own key and ignore the rest.
            for (String key : bundle.keySet()) {
                if (holder instanceof ChatViewHolder) {
                    switch (key) {
                        // ChatViewHolder rebinds only on the itemChanged key, without rerunning
                        // the header, date and avatar steps of the full bind.
                        case "itemChanged":
                            ((ChatViewHolder) holder).bind(message, holder.itemView, nextMessage);
                            break;
                        default:
                            break;
                    }
                } else if (holder instanceof LeftTextViewHolder) {

                    LeftTextViewHolder viewHolder = (LeftTextViewHolder) holder;
                    viewHolder.bind(message, nextMessage);

                } else if (holder instanceof LeftMessageViewHolder) {

                    LeftMessageViewHolder viewHolder = (LeftMessageViewHolder) holder;

                    viewHolder.bind(message, nextMessage);

                } else if (holder instanceof RightMessageViewHolder) {

                    RightMessageViewHolder viewHolder = (RightMessageViewHolder) holder;

                    switch (key) {
                        // Outgoing text rebinds only on receivedSuccess, leaving the name, date
                        // header and animation as they were.
                        case "receivedSuccess":
                            viewHolder.bind(message, nextMessage);
                            break;
                        default:
                            break;
                    }
                } else if (holder instanceof RightChatViewHolder) {

                    RightChatViewHolder viewHolder = (RightChatViewHolder) holder;

                    switch (key) {
                        // All three attachment holders refresh on the ATTACHMENT key.
                        case "ATTACHMENT":
                            viewHolder.bindMessage((ZDMessage) messages.get(position), nextMessage);
                            break;
                        default:
                            break;
                    }

                } else if (holder instanceof OutgoingAttachmentViewHolder) {

                    OutgoingAttachmentViewHolder viewHolder = (OutgoingAttachmentViewHolder) holder;

                    switch (key) {
                        case "ATTACHMENT":
                            viewHolder.bindMessage((ZDMessage) messages.get(position), nextMessage);
                            break;
                        default:
                            break;
                    }
                } else if (holder instanceof OutgoingAttachmentViewHolder2) {

                    OutgoingAttachmentViewHolder2 viewHolder = (OutgoingAttachmentViewHolder2) holder;

                    switch (key) {
                        case "ATTACHMENT":
                            viewHolder.bindAttachment((ZDMessage) messages.get(position), nextMessage);
                            break;
                        default:
                            break;
                    }
                }


            }
        }
    }

    /**
     * Stores the three collaborators that onCreateViewHolder later hands to the holders.
     */
    public ChatAdapter(ChatViewModel eventHandler, ZDChatInteractionEventInterface interactionListener, MessageActionListener chatConfig) {
        this.eventHandler = eventHandler;
        this.interactionListener = interactionListener;
        this.chatConfig = chatConfig;
    }
}
