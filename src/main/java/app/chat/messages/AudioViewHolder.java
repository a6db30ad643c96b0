/*
 * Binds one audio message row and picks its look from the message status and the local file.
 * SENDING and FAILURE messages take the outgoing branch, which shows either upload progress or a
 * resend action. DELIVERED and SENT messages take a branch that shows a download action, download
 * progress, or a playable file. bindMessage builds a download URL string that doubles as the key
 * into PlaybackState, PositionCache and DismissCallback, so the listeners registered here and
 * MessageClickListener find the same entries. Colors and icons are chosen separately for incoming
 * and outgoing rows throughout.
 */
package app.chat.messages;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import api.ApiUrls;
import app.chat.model.ThemeUtils;
import app.chat.transfer.ChatState;
import app.chat.transfer.PlaybackState;
import app.chat.transfer.PositionCache;
import app.util2.StateHolder;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.customviews.CircularProgressView;
import com.zoho.livechat.android.utils.ImageUtils;
import model.ChatMessage;
import model.ChatSession;
import model.MessageMeta;
import app.support.StringExtKt;
import firestore.tasks.DismissCallback;
import image.cache.AppContext;
import text.StringUtils;
import utils.ChatUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

/**
 * The eight view fields are looked up once in the constructor, and bindMessage reconfigures them
 * on each call.
 */
public final class AudioViewHolder extends MessageViewHolder {
    public final ImageView cancelIcon;
    public final CircularProgressView progressBar;
    public final RelativeLayout actionParent;
    /**
     * Shown while an upload or download is in progress, and with the resend image after a failed
     * or idle send; hidden for the download and play states.
     */
    public final RelativeLayout downloadProgressParent;
    public final ImageView actionIcon;
    /**
     * Shows the audio length, the saved playback position, or the file size, depending on which
     * branch of bindMessage ran.
     */
    public final TextView duration;
    public final LinearLayout audioParent;
    public final SeekBar seekBar;

    public AudioViewHolder(final View view, final boolean isIncoming) {
        super(view, isIncoming);
        this.isIncoming = isIncoming;
        ((LinearLayout) view.findViewById(R.id.siq_msg_audio_view))
            .setLayoutParams(new RelativeLayout.LayoutParams(MessageViewHolder.getSuggestionMaxWidth(), -2));
        this.audioParent = (LinearLayout) view.findViewById(R.id.siq_audioparent);
        this.actionIcon = (ImageView) view.findViewById(R.id.siq_audio_action_icon);
        // This local is a different view from the downloadProgressParent field assigned below
        // (siq_audio_download_parent versus siq_audio_download_progress_parent); it only receives
        // a background here and is not kept.
        final RelativeLayout downloadProgressParent = (RelativeLayout) view.findViewById(R.id.siq_audio_download_parent);
        // The background color attribute depends on direction: the operator attribute for incoming
        // rows, the visitor attribute otherwise.
        if (isIncoming) {
            downloadProgressParent.setBackground(ThemeUtils.createBackground(
                ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actionicon_backgroundcolor_operator, downloadProgressParent.getContext())
            ));
        }
        else {
            downloadProgressParent.setBackground(ThemeUtils.createBackground(
                ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actionicon_backgroundcolor_visitor, downloadProgressParent.getContext())
            ));
        }
        this.downloadProgressParent = (RelativeLayout) view.findViewById(R.id.siq_audio_download_progress_parent);
        this.actionParent = (RelativeLayout) view.findViewById(R.id.siq_action_parent);
        this.progressBar = (CircularProgressView) view.findViewById(R.id.siq_audio_progressbar);
        this.cancelIcon = (ImageView) view.findViewById(R.id.siq_audio_cancel_icon);
        this.seekBar = (SeekBar) view.findViewById(R.id.siq_audio_seekbar);
        (this.duration = (TextView) view.findViewById(R.id.siq_audio_duration)).setTypeface(io.grpc.f_2.o);
    }

    // Formats a duration given in milliseconds as minutes and two-digit seconds
    public static String formatDuration(final String s) {
        // Null input yields null; any other input must parse as a long. For example, "125000"
        // gives 125 seconds, which splits into a minute part of 2 and a seconds part of "05",
        // because seconds under 10 get a leading zero.
        if (s != null) {
            // Integer division drops the millisecond remainder, so "125999" also gives 125
            // seconds.
            final long seconds = Long.valueOf(s) / 1000L;
            return StringUtils.concat(StringExtKt.concatLong("", seconds / 60L), ":", new StringBuilder().append((seconds % 60L < 10L) ? "0" : "").append(seconds % 60L).toString());
        }
        return null;
    }

    /**
     * Theming runs first and applies to every status. After that, the status picks the branch, and
     * each branch sets the visibility of the two parent views, the icons, the duration text, the
     * seek bar touch mode and the click listeners for that state. Some branches also register
     * callbacks in shared singletons under either meta.url or the download URL s.
     */
    @Override
    public final void bindMessage(final ChatSession chatSession, final ChatMessage chatMessage, final boolean bindFlag) {
        super.bindMessage(chatSession, chatMessage, bindFlag);
        final long fileSize = chatMessage.meta.size;
        final MessageMeta messageMeta = chatMessage.meta;
        // Builds "<base>/visitor/v2/<account path>/conversations/<convId>/download?url=<meta
        // url>&file_size=<size>"; the meta url is appended as is.
        final StringBuilder urlBuilder = StringUtils.startBuilder(ApiUrls.getBaseUrl() +
                String.format("/visitor/v2/%1$s/conversations/%2$s/download", new Object[] {ChatUtils.getAccountPath(), chatSession.convId}), "?url=");
        final String fileUrl = messageMeta.url;
        final String fileName = messageMeta.fileName;
        final StringBuilder sizeBuilder = urlBuilder.append(fileUrl).append("&file_size=");
        sizeBuilder.append(fileSize);
        String s = sizeBuilder.toString();
        // Only the file name is URL-encoded. If encoding throws, s is kept without the file_name
        // parameter, and that changes the key used below for playback and download lookups.
        try {
            s = s + "&file_name=" + URLEncoder.encode(fileName, "UTF-8");
        }
        catch (Exception ex) {
            boolean loggingEnabled = ChatState.debugEnabled;
        }
        // Theming comes before the status checks, so it is applied even on the early-return path.
        if (this.isIncoming) {
            this.progressBar.setColor(ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actioniconcolor_operator, this.progressBar.getContext()));
            this.cancelIcon.setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actioniconcolor_operator, this.progressBar.getContext()));
            this.audioParent.setBackgroundResource(R.drawable.salesiq_messagecontainer_background_visitor);
            this.audioParent.setBackgroundColor(ThemeUtils.getAttrColor(R.attr.siq_chat_message_backgroundcolor_operator, this.audioParent.getContext()));
            // setTypeface follows setTextAppearance so the style's own typeface does not override
            // the one set here.
            this.duration.setTextAppearance(this.duration.getContext(), R.style.Theme_SalesIQ_TextStyle_LeftAudio_Timer);
            this.duration.setTypeface(io.grpc.f_2.o);
            // SRC_IN recolors the progress drawable's opaque pixels with the attribute color.
            this.seekBar.getProgressDrawable().setColorFilter(
                ThemeUtils.getAttrColor(R.attr.siq_chat_audio_seekbarcolor_operator, this.seekBar.getContext()),
                PorterDuff.Mode.SRC_IN);
            this.seekBar.getThumb().setTint(
                ThemeUtils.getAttrColor(R.attr.siq_chat_audio_seekbar_thumbcolor_operator, this.seekBar.getContext()));
        }
        else {
            this.progressBar.setColor(ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actioniconcolor_visitor, this.progressBar.getContext()));
            this.cancelIcon.setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actioniconcolor_visitor, this.progressBar.getContext()));
            this.audioParent.setBackgroundResource(R.drawable.salesiq_messagecontainer_background_operator);
            this.audioParent.setBackgroundColor(ThemeUtils.getVisitorMessageColor(this.audioParent.getContext()));
            this.duration.setTextAppearance(this.duration.getContext(), R.style.Theme_SalesIQ_TextStyle_RightAudio_Timer);
            this.duration.setTypeface(io.grpc.f_2.o);
            this.seekBar.getProgressDrawable().setColorFilter(
                ThemeUtils.getAttrColor(R.attr.siq_chat_audio_seekbarcolor_visitor, this.seekBar.getContext()),
                PorterDuff.Mode.SRC_IN);
            this.seekBar.getThumb().setTint(
                ThemeUtils.getAttrColor(R.attr.siq_chat_audio_seekbar_thumbcolor_visitor, this.seekBar.getContext()));
        }
        // DELIVERED and SENT go to the download and playback branch; SENDING and FAILURE go to the
        // outgoing branch; any other status returns after theming only.
        if (chatMessage.status != ZohoLDContract.MSGSTATUS.DELIVERED.b() && chatMessage.status != ZohoLDContract.MSGSTATUS.SENT.b()) {
            if (chatMessage.status != ZohoLDContract.MSGSTATUS.SENDING.b() && chatMessage.status != ZohoLDContract.MSGSTATUS.FAILURE.b()) {
                return;
            }
            // Outgoing audio: read the duration from the local file
            final File file = new File(messageMeta.url);
            // Defaults to "0", so a failed or empty metadata read still formats as a zero
            // duration.
            String metadataDuration = "0";
            final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(AppContext.chatNotificationChannel.application, Uri.fromFile(file));
                // formatDuration treats the extracted string as milliseconds.
                final String extracted = mediaMetadataRetriever.extractMetadata(9);
                if (extracted != null) {
                    metadataDuration = extracted;
                }
            }
            catch (Exception ex) {
                boolean loggingEnabled = ChatState.debugEnabled;
            }
            // Runs whether or not the read succeeded. It has its own try so a failure in release()
            // does not escape the bind.
            try { mediaMetadataRetriever.release(); } catch (Exception releaseEx) { }
            this.duration.setText(formatDuration(metadataDuration));
            // Passing false installs TouchBlocker mode 1 on the seek bar.
            this.setSeekBarTouchEnabled(false);
            // An upload in progress is recognized by StateHolder holding meta.url. A FAILURE
            // message always takes the resend path, even if the url is still held.
            if (chatMessage.status != ZohoLDContract.MSGSTATUS.FAILURE.b() && StateHolder.getInstance().containsName(messageMeta.url)) {
                this.downloadProgressParent.setVisibility(View.VISIBLE);
                this.actionParent.setVisibility(RelativeLayout.GONE);
                this.progressBar.setVisibility(CircularProgressView.VISIBLE);
                if (this.isIncoming) {
                    this.cancelIcon.setImageDrawable(ChatUtils.getTintedDrawable(this.cancelIcon.getContext(), R.drawable.salesiq_vector_cancel_light, ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actioniconcolor_operator, this.cancelIcon.getContext())));
                }
                else {
                    this.cancelIcon.setImageDrawable(ChatUtils.getTintedDrawable(this.cancelIcon.getContext(), R.drawable.salesiq_vector_cancel_light, ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actioniconcolor_visitor, this.cancelIcon.getContext())));
                }
                if (!this.progressBar.f) {
                    this.progressBar.setIndeterminate(true);
                }
                final StateHolder stateHolder = StateHolder.getInstance();
                final String uploadUrl = messageMeta.url;
                final ProgressUpdater progressUpdater = new ProgressUpdater(this, 2);
                // containsName is checked again right before registering, so the ProgressUpdater
                // goes into StateHolder.callbacks only while the url is held. Keyed by url, it
                // replaces any updater registered by an earlier bind.
                if (stateHolder.containsName(uploadUrl)) {
                    ((Map) stateHolder.callbacks).put(uploadUrl, progressUpdater);
                }
                // Tapping during upload runs ActionClickListener mode 3 with the meta.
                this.downloadProgressParent.setOnClickListener(new ActionClickListener(this, messageMeta, chatSession, chatMessage, bindFlag, 3));
                return;
            }
            // Resend state: the progress bar is hidden, cancelIcon shows the resend image, and a
            // tap runs CardActionListener payload 2, which sets the message back to SENDING and
            // calls StateHolder.startIfNew.
            this.downloadProgressParent.setVisibility(View.VISIBLE);
            this.actionParent.setVisibility(RelativeLayout.GONE);
            this.progressBar.setVisibility(CircularProgressView.GONE);
            this.cancelIcon.setImageResource(R.drawable.salesiq_vector_resend);
            this.downloadProgressParent.setOnClickListener(new CardActionListener(this, chatSession, chatMessage, messageMeta, 2));
        }
        else {
            // The local path is derived from the message id and file name through ImageUtils.
            final File localFile = ImageUtils.g(ImageUtils.h(chatMessage.messageId, fileName));
            // File.length() is 0 for a missing file, so the file must also exist to count as
            // downloaded, even when the meta size is 0.
            if (localFile.exists() && localFile.length() >= fileSize) {
                // Fully downloaded: ready for playback
                this.downloadProgressParent.setVisibility(RelativeLayout.GONE);
                this.actionParent.setVisibility(RelativeLayout.VISIBLE);
                this.setSeekBarTouchEnabled(true);
                // The playing check uses s, the same key MessageClickListener compares against
                // PlaybackState.currentUrl.
                if (PlaybackState.isPlayingUrl(s)) {
                    this.actionIcon.setImageDrawable(this.getPauseIcon());
                }
                else {
                    this.actionIcon.setImageDrawable(this.getPlayIcon());
                }
                String metadataDuration = "0";
                final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    mediaMetadataRetriever.setDataSource(AppContext.chatNotificationChannel.application, Uri.fromFile(localFile));
                    final String extracted = mediaMetadataRetriever.extractMetadata(9);
                    if (extracted != null) {
                        metadataDuration = extracted;
                    }
                }
                catch (Exception ex) {
                    boolean loggingEnabled = ChatState.debugEnabled;
                }
                try { mediaMetadataRetriever.release(); } catch (Exception releaseEx) { }
                // The max must be set before setProgress below, because SeekBar clamps progress to
                // its max. With the "0" default the max is 0. Integer.parseInt throws on a
                // non-numeric metadata value.
                this.seekBar.setMax(Integer.parseInt(metadataDuration));
                // A position of 0 means nothing is saved, so the full duration is shown.
                // Otherwise, for example, 65000 sets progress to 65000 and the text to minute 1,
                // seconds 05.
                final int position = PositionCache.getPosition(s);
                if (position == 0) {
                    this.duration.setText(formatDuration(metadataDuration));
                }
                else {
                    this.seekBar.setProgress(position);
                    final StringBuilder sb = new StringBuilder("");
                    sb.append(position);
                    this.duration.setText(formatDuration(sb.toString()));
                }
                // Registered in PositionCache.lengths under s. MessageClickListener fetches it to
                // save this row's position when a different audio starts.
                final ProgressUpdater2 progressUpdater = new ProgressUpdater2(this, metadataDuration);
                PositionCache.lengths.put(s, progressUpdater);
                this.seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this, s, metadataDuration, localFile));
                // Clears any listener set on the hidden progress parent by an earlier bind of this
                // holder.
                this.downloadProgressParent.setOnClickListener((View.OnClickListener)null);
                // MessageClickListener mode 0 toggles playback for s using localFile.
                this.actionParent.setOnClickListener(new MessageClickListener(this, s, localFile, 0));
            }
            else {
                // Not downloaded: the duration view shows the formatted file size instead of a
                // time.
                final StringBuilder sb = new StringBuilder("");
                sb.append(fileSize);
                this.duration.setText(ChatUtils.formatFileSize(sb.toString()));
                this.setSeekBarTouchEnabled(false);
                // A download counts as running while DismissCallback.downloadingUrls contains s.
                if (((ArrayList) DismissCallback.getInstance().downloadingUrls).contains(s)) {
                    // Download in progress
                    this.downloadProgressParent.setVisibility(View.VISIBLE);
                    this.actionParent.setVisibility(RelativeLayout.GONE);
                    if (this.isIncoming) {
                        this.cancelIcon.setImageDrawable(ChatUtils.getTintedDrawable(this.cancelIcon.getContext(), R.drawable.salesiq_vector_cancel_light, ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actioniconcolor_operator, this.cancelIcon.getContext())));
                    }
                    else {
                        this.cancelIcon.setImageDrawable(ChatUtils.getTintedDrawable(this.cancelIcon.getContext(), R.drawable.salesiq_vector_cancel_light, ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actioniconcolor_visitor, this.cancelIcon.getContext())));
                    }
                    this.progressBar.setVisibility(CircularProgressView.VISIBLE);
                    if (!this.progressBar.f) {
                        this.progressBar.setIndeterminate(true);
                    }
                    final DismissCallback dismissCallback = DismissCallback.getInstance();
                    // Stored in DismissCallback.callbacks under s, replacing any listener
                    // registered by an earlier bind.
                    final DialogNegativeClickListener dialogNegativeClickListener = new DialogNegativeClickListener(this, chatSession, chatMessage, bindFlag, 1);
                    ((Map) dismissCallback.callbacks).put(s, dialogNegativeClickListener);
                    // Tapping the progress area runs ActionClickListener mode 2 with s.
                    this.downloadProgressParent.setOnClickListener(new ActionClickListener(this, s, chatSession, chatMessage, bindFlag, 2));
                    this.actionParent.setOnClickListener((View.OnClickListener)null);
                }
                else {
                    this.downloadProgressParent.setVisibility(RelativeLayout.GONE);
                    this.actionParent.setVisibility(RelativeLayout.VISIBLE);
                    if (this.isIncoming) {
                        // The download arrow uses the same direction-based tint as the other
                        // action icons.
                        this.actionIcon.setImageDrawable(ChatUtils.getTintedDrawable(this.cancelIcon.getContext(), R.drawable.salesiq_download_arrow, ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actioniconcolor_operator, this.cancelIcon.getContext())));
                    }
                    else {
                        this.actionIcon.setImageDrawable(ChatUtils.getTintedDrawable(this.cancelIcon.getContext(), R.drawable.salesiq_download_arrow, ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actioniconcolor_visitor, this.cancelIcon.getContext())));
                    }
                    this.downloadProgressParent.setOnClickListener((View.OnClickListener)null);
                    // Tapping starts the download through AttachmentClickListener mode 2, keyed by
                    // s.
                    this.actionParent.setOnClickListener((View.OnClickListener)new AttachmentClickListener(this, s, messageMeta, chatMessage, chatSession, bindFlag, 2));
                }
            }
        }
    }

    /**
     * Builds a new tinted drawable on each call. bindMessage and MessageClickListener both use it
     * when playback state changes.
     */
    public final Drawable getPauseIcon() {
        if (this.isIncoming) {
            return ChatUtils.getTintedDrawable(this.cancelIcon.getContext(), R.drawable.salesiq_vector_pause, ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actioniconcolor_operator, this.cancelIcon.getContext()));
        }
        return ChatUtils.getTintedDrawable(this.cancelIcon.getContext(), R.drawable.salesiq_vector_pause, ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actioniconcolor_visitor, this.cancelIcon.getContext()));
    }

    /**
     * Same tinting as getPauseIcon, with the play drawable.
     */
    public final Drawable getPlayIcon() {
        if (this.isIncoming) {
            return ChatUtils.getTintedDrawable(this.cancelIcon.getContext(), R.drawable.salesiq_vector_play, ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actioniconcolor_operator, this.cancelIcon.getContext()));
        }
        return ChatUtils.getTintedDrawable(this.cancelIcon.getContext(), R.drawable.salesiq_vector_play, ThemeUtils.getAttrColor(R.attr.siq_chat_audio_actioniconcolor_visitor, this.cancelIcon.getContext()));
    }

    /**
     * Installs TouchBlocker mode 0 when b is true (the downloaded, playable state) and mode 1
     * otherwise (upload, resend and not-downloaded states).
     */
    public final void setSeekBarTouchEnabled(final boolean b) {
        if (b) {
            this.seekBar.setOnTouchListener(new TouchBlocker(0));
            return;
        }
        this.seekBar.setOnTouchListener(new TouchBlocker(1));
    }
}
