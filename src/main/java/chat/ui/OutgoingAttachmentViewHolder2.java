/*
 * Renders one outgoing attachment row in the chat list. The constructor looks up every child view,
 * starts a fade-in, and applies the theme tint and background once. bindAttachment then fills the
 * row for a message: error state, sender name, group date, download state, file name and size, and
 * the status line. updateStatus switches that status line between a sending label and the sent
 * time. inflater, rightContainer and chatViewModel are public so that the failed-message sheet can
 * build its content and run its actions.
 */
package chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDAttachment;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDUtil;

import java.io.File;

import app.chat.ui2.ChatViewModel;
import app.proto.AccountsUrls;
import app.ui5.ClickHandler;

public final class OutgoingAttachmentViewHolder2 extends RecyclerView.ViewHolder {
    public final ChatViewModel chatViewModel;
    /**
     * Receives the download request that bindAttachment issues when an attachment should be
     * fetched automatically.
     */
    public final ZDChatInteractionEventInterface interactionListener;
    public final ConstraintLayout rightContainer;
    public final LayoutInflater inflater;
    public final TextView previewView;
    public final TextView nameView;
    public final TextView dateView;
    public final TextView fileNameView;
    public final TextView fileSizeView;
    public final ImageView downloadButton;
    public final ProgressBar downloadLoader;
    public final TextView groupDateView;
    public final TextView errorMessageView;
    public final ImageView errorIcon;


    public OutgoingAttachmentViewHolder2(View itemView, ChatViewModel chatViewModel, ZDChatInteractionEventInterface interactionListener) {
        super(itemView);
        this.rightContainer = itemView.findViewById(R.id.right_container);
        ConstraintLayout holder = itemView.findViewById(R.id.holder);
        nameView = itemView.findViewById(R.id.name);
        fileNameView = itemView.findViewById(R.id.file_name);
        fileSizeView = itemView.findViewById(R.id.file_size);
        this.inflater = LayoutInflater.from(itemView.getContext());
        dateView = itemView.findViewById(R.id.date);
        downloadButton = itemView.findViewById(R.id.download);
        downloadLoader = itemView.findViewById(R.id.file_download_loader);
        groupDateView = itemView.findViewById(R.id.group_date);
        errorMessageView = itemView.findViewById(R.id.error_message);
        errorIcon = itemView.findViewById(R.id.error_icon);
        previewView = itemView.findViewById(R.id.preview);
        this.chatViewModel = chatViewModel;
        this.interactionListener = interactionListener;
        // The animation starts in the constructor, not on each bind, so a recycled holder does not
        // replay it.
        Animation anim = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zd_right_fade_in);
        itemView.startAnimation(anim);
        AccountsUrls.tintView(R.attr.colorAccent, rightContainer);
        AccountsUrls.backgroundView(R.attr.deskLayoutColor, holder);
        previewView.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.PREVIEW));
    }

    /**
     * previousMessage is the message shown before this one and may be null. In that case the name
     * stays visible and the group date keeps the visibility it had from an earlier bind. Returns
     * early, leaving every view as last bound, when the chat has no attachment.
     */
    public final void bindAttachment(final ZDMessage message, ZDMessage previousMessage) {

        final ZDChat chat = message.getChat();
        final ZDAttachment fileData = chat.getAttachment();
        if (null == fileData) {
            return;
        }
        // A non-empty error shows the text and an error icon whose click opens the resend/delete
        // sheet. getErrorMessage must return non-null here.
        if (!chat.getErrorMessage().isEmpty()) {
            errorMessageView.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.VISIBLE);
            errorMessageView.setText(chat.getErrorMessage());
            errorIcon.setOnClickListener(new MessageMenuClickListener(this, message, previousMessage));
        } else {
            errorMessageView.setVisibility(View.GONE);
            errorIcon.setVisibility(View.GONE);
        }
        nameView.setVisibility(View.VISIBLE);
        if (previousMessage != null) {
            // The name is hidden when the previous message has the same actor id. For example, two
            // files sent in a row show the name only on the first.
            if (message.getChat().getActorInfo().getId().equals(previousMessage.getChat().getActorInfo().getId())) {
                nameView.setVisibility(View.GONE);
            }
            if (ZDDateUtil.canShowDate(previousMessage.getChat().getCreatedTime(), message.getChat().getCreatedTime())) {
                groupDateView.setText(ZDDateUtil.relativeTime(ZDDateUtil.convertStringToDate(message.getChat().getCreatedTime()), groupDateView.getContext()));
                groupDateView.setVisibility(View.VISIBLE);
            } else {
                groupDateView.setVisibility(View.GONE);
            }
        }

        // The local copy lives at filesDir/attachmentsFolder/messageId_name, so files with the
        // same name in different messages get different paths.
        final String fileName = itemView.getContext().getFilesDir().getAbsolutePath() + "/" + ZDUtil.attachmentsFolder + "/" + chat.getMessageId() + "_" + fileData.getName();
        final File file = new File(fileName);

        // Auto-download runs only when the chat has no value, no local file exists and
        // autoDownload is on. The loader replaces the button and preview stays disabled until a
        // later bind finds the file or a value.
        if (chat.getValue().isEmpty() && !file.exists() && ZDChatSDK.autoDownload) {
            downloadButton.setVisibility(View.GONE);
            downloadLoader.setVisibility(View.VISIBLE);

            try {
                this.interactionListener.downloadAttachment(message.clone(), fileData.getName());
            } catch (CloneNotSupportedException e) {
                // ignore
            }
            previewView.setEnabled(false);
        } else {
            downloadLoader.setVisibility(View.INVISIBLE);
            downloadButton.setVisibility(View.VISIBLE);
            previewView.setEnabled(true);
        }

        downloadButton.setOnClickListener(new ClickHandler(this, file, message, fileData, 3));

        // The URL tag is set only when the type is known and the file is available as a value or
        // on disk. Otherwise it is cleared, so a recycled holder does not keep the previous row's
        // URL.
        if (null != fileData.getType() && (!chat.getValue().isEmpty() || file.exists())) {
            downloadButton.setTag(fileData.getUrl());
        } else {
            downloadButton.setTag(null);
        }

        fileNameView.setText(fileData.getName());

        itemView.setOnClickListener(new androidx.appcompat.widget.c_2(14,
                this,
                file));

        if (fileData.getSize().length() > 0) {
            // Size is a byte count in text. The first division is integer, the second is floating:
            // "2500000" gives 2500, then 2.5, shown as "2.5MB . ". Non-numeric text throws
            // NumberFormatException.
            double size = Long.parseLong(fileData.getSize()) / 1000L / 1000.0;
            fileSizeView.setText(size + "MB" + " . ");
        }

        this.updateStatus(chat);

        ZDChat lastChatMessage = message.getChat();
        this.updateStatus(lastChatMessage);

        nameView.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.YOU));
        // The final visibility overrides what updateStatus set. The date shows when the message
        // allows it or the status is still IN_PROGRESS.
        int isVisible = (message.isCanShowDate() || lastChatMessage.getStatus().equals("IN_PROGRESS")) ? View.VISIBLE : View.GONE;
        this.dateView.setVisibility(isVisible);
    }

    /**
     * While the status is IN_PROGRESS, shows the sending label with three dots and makes the view
     * visible. Otherwise it formats the created time with "hh:mm a" (e.g. "03:05 PM") and hides
     * the view. bindAttachment decides the view's visibility afterwards.
     */
    public final void updateStatus(ZDChat chat) {
        boolean isInProgress = chat.getStatus().equals("IN_PROGRESS");
        String text;
        if (isInProgress) {
            dateView.setVisibility(View.VISIBLE);
            text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SENDING) + "...";
        } else {
            dateView.setVisibility(View.GONE);
            text = ZDDateUtil.convertMillisToString(chat.getCreatedTime(), "hh:mm a");
        }
        dateView.setText(text);
    }

}
