/*
 * Binds an outgoing attachment bubble in the chat list. bindMessage reads the message's chat and
 * attachment and shows the failed state with an error menu. It hides the name for consecutive
 * messages from the same actor and decides on a group date. It then shows the attachment from its
 * URL, from a downloaded local file, or as a download button, and may start an automatic download.
 * Preview loads go through loadPreview and the time label through updateTimeLabel.
 */
package chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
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

import app.carousel.ImageRequestListener;
import app.chat.ui2.ChatViewModel;
import app.ticket.form.ClickHandler;
import app.proto.AccountsUrls;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class RightChatViewHolder extends RecyclerView.ViewHolder {
    public final ZDChatInteractionEventInterface interactionListener;
    public final ChatViewModel actionListener;

    /**
     * Field initializers run after super(itemView), so itemView is already set when these lookups
     * run.
     */
    public final ConstraintLayout container = itemView.findViewById(R.id.right_container);

    public final TextView dateView = itemView.findViewById(R.id.date);
    public final TextView nameView = itemView.findViewById(R.id.name);
    public final LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
    public final ImageView previewView = itemView.findViewById(R.id.preview);
    public final ImageView fileTypeView = itemView.findViewById(R.id.file_type);
    public final ImageView downloadView = itemView.findViewById(R.id.download);
    public final ProgressBar downloadLoader = itemView.findViewById(R.id.file_download_loader);

    public final TextView groupDateView = itemView.findViewById(R.id.group_date);
    public final TextView errorMessageView = itemView.findViewById(R.id.error_message);

    public final ImageView errorIconView = itemView.findViewById(R.id.error_icon);


    public RightChatViewHolder(View itemView, ChatViewModel actionListener, ZDChatInteractionEventInterface interactionListener) {
        super(itemView);
        this.actionListener = actionListener;
        this.interactionListener = interactionListener;
        // The fade-in starts once per holder creation, not on each rebind.
        itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zd_right_fade_in));
        AccountsUrls.applyAttrColor(R.attr.colorAccent, container);
    }

    /**
     * Returns at once when the chat has no attachment, so every view keeps what an earlier bind
     * set. getErrorMessage is read with isEmpty, so it must not be null.
     */
    public final void bindMessage(ZDMessage message, ZDMessage nextMessage) {
        ZDChat chat = message.getChat();
        ZDAttachment attachment = chat.getAttachment();
        if (attachment == null) {
            return;
        }
        if (!chat.getErrorMessage().isEmpty()) {
            errorMessageView.setVisibility(View.VISIBLE);
            errorIconView.setVisibility(View.VISIBLE);
            errorMessageView.setText(chat.getErrorMessage());
            errorIconView.setOnClickListener(new RightMessageMenuListener(this, message, nextMessage));
        } else {
            errorMessageView.setVisibility(View.GONE);
            errorIconView.setVisibility(View.GONE);
        }
        // With no next message, the name and group date are left as they are.
        if (nextMessage != null) {
            boolean samEntity = message.getChat().getActorInfo().getId().equals(nextMessage.getChat().getActorInfo().getId());
            if (samEntity) {
                nameView.setVisibility(View.GONE);
            }

                boolean canShowDate = ZDDateUtil.canShowDate(nextMessage.getChat().getCreatedTime(), message.getChat().getCreatedTime());
                if(canShowDate){
                    groupDateView.setText(ZDDateUtil.relativeTime(ZDDateUtil.convertStringToDate(message.getChat().getCreatedTime()), groupDateView.getContext()));
                    groupDateView.setVisibility(View.VISIBLE);
                }else{
                    groupDateView.setVisibility(View.GONE);
                }
        }
        // Path of the local copy: message id 42 and name a.png give <files
        // dir>/<attachmentsFolder>/42_a.png. The same File is handed to ClickHandler.
        String filePath = itemView.getContext().getFilesDir().getAbsolutePath() +
                "/" + ZDUtil.attachmentsFolder + "/" + chat.getMessageId() + "_" + attachment.getName();
        File file = new File(filePath);
        // A download is requested only when the chat value is empty, no local copy exists and
        // autoDownload is on. It receives a clone of the message, and a CloneNotSupportedException
        // skips the request silently.
        if (chat.getValue().isEmpty() && !file.exists() && ZDChatSDK.autoDownload) {
            try {
                interactionListener.downloadAttachment(message.clone(), attachment.getName());
            } catch (CloneNotSupportedException e) {}
        }

        previewView.setOnClickListener(new ClickHandler(this, file, chat, message, attachment,1));

        if(attachment.getType() != null) {
            // A non-empty chat value loads the attachment URL and tags the container with it; that
            // tag later keeps the download button from being shown.
            if (!chat.getValue().isEmpty()) {
                container.setTag(attachment.getUrl());
                loadPreview(attachment.getUrl());
            } else {

                if (file.exists()) {
                    downloadView.setVisibility(View.GONE);
                    downloadLoader.setVisibility(View.GONE);
                    loadPreview(file.getAbsolutePath());
                } else {
                    if (container.getTag() == null) {
                        // The file is known to be missing here, so this sets VISIBLE.
                        downloadView.setVisibility(file.exists() ? View.GONE : View.VISIBLE);
                    }
                }

            }

            // Types are checked by substring in the order audio, video, image. Audio also swaps
            // the preview for a static image, other types get only a type icon, and any other type
            // gets no icon.
            if (attachment.getType().contains("audio")) {
                previewView.setImageResource(R.drawable.zd_audio_preview);
                fileTypeView.setImageResource(R.drawable.zd_attachment_audio_type);

            } else  if(attachment.getType().contains("video")){
                fileTypeView.setImageResource(R.drawable.zd_attachment_video_type);
            } else if(attachment.getType().contains("image")) {
                fileTypeView.setImageResource(R.drawable.zd_attachment_image_type);
            }
        }
            updateTimeLabel(chat);
            ZDChat messageChat = message.getChat();
            updateTimeLabel(messageChat);

            // Overrides the visibility updateTimeLabel just set: the time shows when the message
            // allows a date or is still sending.
            int v = message.isCanShowDate() || messageChat.getStatus().equals("IN_PROGRESS") ? View.VISIBLE : View.GONE;
            dateView.setVisibility(v);

        nameView.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.YOU));
    }


    /**
     * While the status is IN_PROGRESS, the label reads the SENDING text plus "..." and is shown.
     * Otherwise it holds the created time as hh:mm a, such as 03:45 PM, and is hidden.
     */
    public final void updateTimeLabel(ZDChat netMessage) {
        String time;
        if (netMessage.getStatus().equals("IN_PROGRESS")) {
            dateView.setVisibility(View.VISIBLE);
            time = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SENDING) + "...";
        } else {
            dateView.setVisibility(View.GONE);
            time = ZDDateUtil.convertMillisToString(netMessage.getCreatedTime(), "hh:mm a");
        }
        dateView.setText(time);
    }

    public final void loadPreview(String url) {
        ImageView view = previewView;
        // Center-crops, then rounds the corners with an 8 px radius; the ImageRequestListener gets
        // this holder and mode 1.
        Glide.with(view).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8)))
                .listener(new ImageRequestListener(this, 1)).into(view);
    }
}
