/*
 * Binds one outgoing video attachment message to a chat list row: the attachment name, error
 * state, group date, download or play control, a paused first-frame preview, a seek bar and the
 * sending time. The constructor looks up every child view once and keeps the two listeners.
 * bindMessage is called per row and reads the current and next message. It derives a local file
 * path and uses it to choose between starting an automatic download, showing a download button,
 * and loading a preview from the local file or the attachment URL. updateSendingStatus sets the
 * date text and can be called by itself when only the status changes.
 */
package chat.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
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
import ui.controls.SeekBarDispatcher;

/**
 * Holds views and callbacks for one recycled row, so every bind must reset every view it may have
 * changed on an earlier message.
 */
public final class OutgoingAttachmentViewHolder extends RecyclerView.ViewHolder {

    public final ZDChatInteractionEventInterface interactionListener;

    public final ChatViewModel listener;

    public final ConstraintLayout rightContainer;


    public final TextView nameView;

    public final TextView lengthView;


    public final LayoutInflater inflater;


    // Download Indicator
    public final ImageView downloadButton;
    public final ProgressBar downloadLoader;
    public final Chronometer timer;


    public final TextView dateView;

    public final TextView groupDateView;
    public final TextView errorMessageView;
    public final ImageView errorIcon;

    public final VideoView videoPreview;
    public final SeekBar seekBar;

    public int position = 0;

    /**
     * Every view lookup assumes the inflated layout contains these ids; a missing id leaves that
     * field null and the first bind that touches it fails.
     */
    public OutgoingAttachmentViewHolder(View view, ChatViewModel listener, ZDChatInteractionEventInterface interactionListener) {
        super(view);
        this.rightContainer = view.findViewById(R.id.right_container);
        this.nameView = view.findViewById(R.id.name);
        this.lengthView = view.findViewById(R.id.length);
        this.inflater = LayoutInflater.from(view.getContext());
        this.dateView = view.findViewById(R.id.date);
        this.downloadButton = view.findViewById(R.id.download);
        this.downloadLoader = view.findViewById(R.id.file_download_loader);
        this.groupDateView = view.findViewById(R.id.group_date);
        this.errorMessageView = view.findViewById(R.id.error_message);
        this.errorIcon = view.findViewById(R.id.error_icon);
        this.videoPreview = view.findViewById(R.id.video_preview);
        this.seekBar = view.findViewById(R.id.progress);
        this.timer = view.findViewById(R.id.timmer);
        this.listener = listener;
        this.interactionListener = interactionListener;

        // The fade-in runs when the holder is created, not on each bind, so recycled rows appear
        // without animating again.
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.zd_right_fade_in);
        view.startAnimation(animation);
        AccountsUrls.tintBackground(R.attr.colorAccent, rightContainer);
    }

    /**
     * nextMessage may be null; it is used to hide the repeated sender name and to decide whether a
     * group date header is shown.
     */
    public final void bindMessage(ZDMessage currentMessage, @Nullable ZDMessage nextMessage) {
        ZDChat message = currentMessage.getChat();

        ZDAttachment attachment = message.getAttachment();

        // Returning early leaves every view exactly as the previous bind of this recycled holder
        // left it.
        if(attachment == null){
            return;
        }

        // getErrorMessage must not return null, since isEmpty is called on it directly.
        if(!message.getErrorMessage().isEmpty()){
            errorMessageView.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.VISIBLE);
            errorMessageView.setText(message.getErrorMessage());

            errorIcon.setOnClickListener(new LeftMessageMenuListener(this,currentMessage,nextMessage));
        }
        else {
            errorMessageView.setVisibility(View.GONE);
            errorIcon.setVisibility(View.GONE);
        }


        // When nextMessage is null the name stays visible and the group date header keeps whatever
        // visibility it had before.
        nameView.setVisibility(View.VISIBLE);
        if (nextMessage != null) {
            if (currentMessage.getChat().getActorInfo().getId().equals(nextMessage.getChat().getActorInfo().getId())) {
                nameView.setVisibility(View.GONE);
            }
            if (ZDDateUtil.canShowDate(nextMessage.getChat().getCreatedTime(), currentMessage.getChat().getCreatedTime())) {
                groupDateView.setText(ZDDateUtil.relativeTime(ZDDateUtil.convertStringToDate(currentMessage.getChat().getCreatedTime()), groupDateView.getContext()));
                groupDateView.setVisibility(View.VISIBLE);
            } else {
                groupDateView.setVisibility(View.GONE);
            }
        }


        // The path joins the app files directory, the attachments folder and messageId_name, so
        // message 42 with clip.mp4 maps to .../42_clip.mp4.
        String filePath = itemView.getContext().getFilesDir().getAbsolutePath() + "/" + ZDUtil.attachmentsFolder + "/" + message.getMessageId() + "_" + attachment.getName();

        File file = new File(filePath);


        // Downloads start by themselves only when the message has no value, no local file exists
        // and ZDChatSDK.autoDownload is set; the loader replaces the button and seeking is
        // disabled until then.
        if (message.getValue().isEmpty() && !file.exists() && ZDChatSDK.autoDownload) {
            downloadButton.setVisibility(View.GONE);
            downloadLoader.setVisibility(View.VISIBLE);
            seekBar.setEnabled(false);
            try {
                // A clone of the message is handed over; if cloning throws, no download is
                // requested but the loader stays visible.
                interactionListener.downloadAttachment(currentMessage.clone(),attachment.getName());
            }
            catch (CloneNotSupportedException ignored){

            }
        }
        else {
            seekBar.setEnabled(true);
            downloadLoader.setVisibility(View.INVISIBLE);
            downloadButton.setVisibility(View.VISIBLE);
        }



        // The click handler gets the computed file, so it acts on the same path that was checked
        // above.
        downloadButton.setOnClickListener(new ClickHandler(this, file, currentMessage, attachment, 2));


        // A preview that is playing is left alone, so rebinding does not reset a running video.
        if (attachment.getType() != null && !videoPreview.isPlaying()) {
            // In this branch the file was just found missing, so the icon shows download, the uri
            // is null and no preview is loaded.
            if (message.getValue().isEmpty() && !file.exists()) {
                // A tag equal to this attachment's URL means the other branch has already stored
                // it, so the icon and preview are not touched here.
                if (downloadButton.getTag() == null || !downloadButton.getTag().equals(attachment.getUrl())) {
                    // Clearing the tag lets a later bind where the file or value exists reload the
                    // preview.
                    downloadButton.setTag(null);
                    downloadButton.setImageResource(file.exists() ? R.drawable.zd_play_1 : R.drawable.zd_download_attachment);
                    Uri uri = file.exists() ? Uri.parse(file.getAbsolutePath()) : null;

                    if (file.exists()) {
                        seekBar.setEnabled(true);

                    } else {
                        seekBar.setEnabled(false);

                    }

                    // Load the video and stop on its first frame to show a preview
                    if (uri != null) {
                        videoPreview.setVideoURI(uri);
                        videoPreview.start();
                        // start, seekTo(1) and pause together decode the first millisecond and
                        // hold it as a still frame.
                        videoPreview.seekTo(1);
                        videoPreview.pause();
                    }
                }
            } else {
                // The tag records which attachment URL the preview came from; the local file is
                // preferred and the remote URL is the fallback.
                downloadButton.setTag(attachment.getUrl());
                downloadButton.setImageResource(R.drawable.zd_play_1);
                Uri uri = file.exists() ? Uri.parse(file.getAbsolutePath()) : Uri.parse(attachment.getUrl());
                if (file.exists()) {
                    seekBar.setEnabled(true);

                } else {
                    seekBar.setEnabled(false);

                }


                // This runs after the if/else above, so the seek bar ends up enabled in this
                // branch either way.
                seekBar.setEnabled(true);


                // Load the video and stop on its first frame to show a preview
                if (uri != null) {
                    videoPreview.setVideoURI(uri);
                    videoPreview.start();
                    videoPreview.seekTo(1);
                    videoPreview.pause();

                }
            }


        }


        // Progress is reset on every bind so a recycled row does not show the previous video's
        // position.
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBarDispatcher(this, 2));


        updateSendingStatus(message);
        updateSendingStatus(message);
        // This overrides the visibility set by updateSendingStatus but keeps its text, so the time
        // shows when isCanShowDate is set or the message is still sending.
        int visibility = (currentMessage.isCanShowDate() || message.getStatus().equals("IN_PROGRESS") ?
                View.VISIBLE : View.GONE);
        dateView.setVisibility(visibility);

        nameView.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.YOU));

    }

    /**
     * An IN_PROGRESS message shows the localized sending label followed by "..."; any other status
     * shows the created time formatted with the pattern hh:mm a, a 12-hour clock with an AM/PM
     * marker.
     */
    public final void updateSendingStatus(ZDChat chat) {
        String date = "";
        if (chat.getStatus().equals("IN_PROGRESS")) {
            dateView.setVisibility(View.VISIBLE);
            date = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SENDING) + "...";
        } else {
            dateView.setVisibility(View.GONE);
            date = ZDDateUtil.convertMillisToString(chat.getCreatedTime(), "hh:mm a");
        }
        dateView.setText(date);
    }

}
