/*
 * Binds image and video attachment messages in the chat list, choosing what to show from the
 * message status and whether the file is already on disk. For delivered or sent messages, a
 * complete local file is shown directly, with a first-frame thumbnail and duration for videos. A
 * missing or partial file shows the blurred preview with either a download button or, when its
 * download URL is already listed in DismissCallback, a cancel button and progress ring. Messages
 * still sending, in progress or failed show the local copy with resend or cancel controls.
 * Progress listeners go into shared singleton maps keyed by download URL or upload path.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.customviews.CircularProgressView;
import com.zoho.livechat.android.utils.ImageUtils;

import app.chat.model.ThemeUtils;
import app.chat.transfer.ChatState;
import model.ChatMessage;
import model.ChatSession;
import model.MessageMeta;
import listeners.CardActionListener;
import utils.ChatUtils;
import markdown.MarkdownFormatter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import api.ApiUrls;
import app.util2.StateHolder;
import firestore.tasks.DismissCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

/**
 * Views are looked up once in the constructor and reused on every rebind, so bindMessage hides the
 * optional parts at its start before deciding what to show.
 */
public final class ImageAttachmentViewHolder extends MessageViewHolder {
    public final RelativeLayout imageParent;
    public final TextView commentText;

    public final ImageView attachmentImage;
    public final View blurView;
    public final CircularProgressView progressBar;
    public final ImageView actionImage;
    public final RelativeLayout actionView;
    public final ImageView attachmentIcon;
    public final TextView attachmentDetailText;
    public final RelativeLayout middleView;
    public final CardActionListener messageListener;
    /**
     * Despite its name, this holds the ImageLoader display options passed to every displayImage
     * call made here.
     */
    public final DisplayImageOptions imageLoadCallback;
    
    /**
     * Fixes the bubble width, caches the child views and colours them with operator or visitor
     * theme attributes depending on incoming.
     */
    public ImageAttachmentViewHolder(View itemView, boolean incoming, DisplayImageOptions imageLoadCallback, CardActionListener messageListener) {
        super(itemView, incoming);
        this.imageLoadCallback = imageLoadCallback;
        this.messageListener = messageListener;
        LinearLayout imageView = (LinearLayout)itemView.findViewById(R.id.siq_msg_img_view);

        // Only the width is fixed; the height wraps the content, and bindMessage later sets the
        // image area's own height.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(lp);
        CardView bgImage = (CardView)itemView.findViewById(R.id.siq_bg_card_view);
        imageParent = (RelativeLayout) itemView.findViewById(R.id.siq_imageparent);
        attachmentImage = (ImageView) itemView.findViewById(R.id.siq_msg_att_img);
        blurView = itemView.findViewById(R.id.siq_msg_att_img_blur);
        middleView = (RelativeLayout) itemView.findViewById(R.id.siq_msg_att_img_middleview);
        actionView = (RelativeLayout) itemView.findViewById(R.id.siq_imgactionview);
        progressBar = (CircularProgressView) itemView.findViewById(R.id.siq_img_progressbar);
        progressBar.setMaxProgress(20);
        actionImage = (ImageView) itemView.findViewById(R.id.siq_imgactionimage);
        // Incoming bubbles take the operator attributes and outgoing ones the visitor attributes,
        // for the border, action icon and progress ring alike.
        if(incoming){
            bgImage.setCardBackgroundColor(ThemeUtils.getAttrColor(R.attr.siq_chat_image_bordercolor_operator, bgImage.getContext()));
            actionImage.setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_chat_image_actioniconcolor_operator, actionImage.getContext()));
            progressBar.setColor(ThemeUtils.getAttrColor(R.attr.siq_chat_image_actioniconcolor_operator, progressBar.getContext()));
        } else {
            bgImage.setCardBackgroundColor(ThemeUtils.getAttrColor(R.attr.siq_chat_image_bordercolor_visitor, bgImage.getContext()));
            actionImage.setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_chat_image_actioniconcolor_visitor, actionImage.getContext()));
            progressBar.setColor(ThemeUtils.getAttrColor(R.attr.siq_chat_image_actioniconcolor_visitor, progressBar.getContext()));
        }
        commentText = (TextView) itemView.findViewById(R.id.siq_img_comment);
        commentText.setTypeface(io.grpc.f_2.o);
        commentText.setTextColor(ThemeUtils.getAttrColor(android.R.attr.textColorPrimary, commentText.getContext()));

        RelativeLayout attachmentDetailParent = (RelativeLayout) itemView.findViewById(R.id.siq_attachment_detail_parent);
        // SRC_ATOP paints the theme colour only over the opaque pixels of the existing background,
        // so its shape is kept and only its colour changes.
        attachmentDetailParent.getBackground().setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_chat_attachment_detail_backgroundcolor, attachmentDetailParent.getContext()), PorterDuff.Mode.SRC_ATOP);
        attachmentIcon = (ImageView) itemView.findViewById(R.id.siq_attachment_icon);
        attachmentIcon.setColorFilter(Color.WHITE);
        attachmentDetailText = (TextView) itemView.findViewById(R.id.siq_attachment_detail_text);
        attachmentDetailText.setTextColor(ThemeUtils.getAttrColor(R.attr.siq_chat_attachment_detail_textcolor, attachmentDetailText.getContext()));
        attachmentDetailText.setTypeface(io.grpc.f_2.o);
    }

    /**
     * Each bind must set every view state itself, because a recycled holder still shows whatever
     * the previous message left.
     */
    @Override
    public final void bindMessage(ChatSession wmsChat, ChatMessage message, boolean lastMessage) {
        super.bindMessage(wmsChat, message, lastMessage);
    
        commentText.setVisibility(View.GONE);
        blurView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        middleView.setVisibility(View.GONE);
        // Multiplying before dividing keeps integer precision: a max width of 250 gives 250*70/100
        // = 175, whereas 250/100*70 would give 140.
        int imageheight = (getSuggestionMaxWidth() * 70) / 100;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageheight);
        imageParent.setLayoutParams(lp);
        MessageMeta meta = message.meta;
        
        // Type 38 gets the video icon and type 3 the image icon; any other type leaves the
        // drawable from the previous bind unchanged.
        if(message.messageType == 38){
            attachmentIcon.setImageDrawable(attachmentIcon.getContext().getResources().getDrawable(R.drawable.salesiq_vector_video));
        }else if(message.messageType == 3){
            attachmentIcon.setImageDrawable(attachmentIcon.getContext().getResources().getDrawable(R.drawable.salesiq_vector_image));
        }
        
        // The formatted size is the default detail text; for a fully stored video it is replaced
        // by the duration further down.
        attachmentDetailText.setText(ChatUtils.formatFileSize("" + meta.size));
        
        if (message.status == ZohoLDContract.MSGSTATUS.DELIVERED.b() || message.status == ZohoLDContract.MSGSTATUS.SENT.b()) {
            String comment = meta.comment;
            // A null comment leaves the text hidden, as reset above.
            if(comment!=null) {
                commentText.setVisibility(View.VISIBLE);
                Context context = commentText.getContext();
                String msg = ChatUtils.formatMessage(comment);
                int linkcolor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_linkcolor, context);
                int quotecolor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_quotecolor, context);
                int bulletcolor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_bulletcolor, context);
                SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
                ssb = MarkdownFormatter.applyMarkdown(context, ssb, linkcolor, quotecolor, bulletcolor, false);
                MarkdownFormatter.applyHorizontalRule("__________", ssb);
                commentText.setText(ssb);
            }
            
            ImageUtils imageUtils = ImageUtils.INSTANCE;
            // Received messages locate their local file by server time, while pending ones further
            // down use clientTime, so the same file name can map to different paths.
            Long l = message.time;
            String fileName = meta.fileName;
            String imagePath = imageUtils.h(l, fileName);
            File file = ImageUtils.g(imagePath);
            // A file counts as complete only when its length reaches meta.size; 1,000 bytes on
            // disk against a size of 2,048 falls through to the download branch.
            if(file.exists() && file.length()>=meta.size) {
                if(message.messageType == 38){
                    middleView.setVisibility(View.VISIBLE);
                    actionImage.setImageResource(R.drawable.salesiq_vector_play);
                    actionImage.setPadding(0, 0, 0, 0);
                    // The retriever is released in finally whether or not reading the frame
                    // succeeds; a failure leaves the thumbnail unchanged.
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    try {
                        media.setDataSource(attachmentImage.getContext(), Uri.fromFile(file));
                        // OPTION_CLOSEST asks for the frame nearest time 0 even when that is not a
                        // sync frame.
                        Bitmap thumb = media.getFrameAtTime(0,MediaMetadataRetriever.OPTION_CLOSEST);
                        attachmentImage.setImageBitmap(thumb);
                    } catch (Exception ex) {
                        boolean debugEnabled = ChatState.debugEnabled;
                    } finally {
                        try {
                            media.release();
                        } catch (Exception ex) {
                            boolean debugEnabled = ChatState.debugEnabled;
                        }
                    }
                    try {
                        // If reading the duration fails, the size text set earlier stays.
                        attachmentDetailText.setText(ChatUtils.getMediaDuration(file)+"");
                    }catch (Exception ex){
                        boolean debugEnabled = ChatState.debugEnabled;
                    }
                }
                // The local file is also handed to ImageLoader as a URL, for both images and
                // videos.
                ImageLoader.getInstance().displayImage((ChatUtils.getFileUrl(file)),attachmentImage, imageLoadCallback);
                // The two listeners share the holder, message and meta and differ only in the
                // trailing int.
                imageParent.setOnClickListener(new ImageClickListener(this, message, meta, 0));
                actionView.setOnClickListener(new ImageClickListener(this, message, meta, 1));
            } else {
                // Without a complete local file, the blur and the centre overlay cover the
                // preview.
                blurView.setVisibility(View.VISIBLE);
                middleView.setVisibility(View.VISIBLE);
                // The URL takes the screen name and chat id in the path, then the file key and
                // size as query parameters.
                String downloadUrl = ApiUrls.getBaseUrl() + String.format("/visitor/v2/%1$s/conversations/%2$s/download", ChatUtils.getScreenName(), wmsChat.chatId);
                downloadUrl = downloadUrl + "?url=" + meta.fileKey +"&file_size="+meta.size;
                try{
                    // URLEncoder uses form encoding, so a name like "my photo.png" becomes
                    // "my+photo.png"; if encoding throws, file_name is left off. The resulting
                    // string is the key for the lookups below, so any change here changes which
                    // downloads match.
                    String file_name = URLEncoder.encode(fileName, "UTF-8");
                    downloadUrl = downloadUrl + "&file_name=" + file_name;
                }catch(Exception ex){
                    boolean debugEnabled = ChatState.debugEnabled;
                }
                // A null blurImage leaves whatever bitmap the view already held.
                String base64 = meta.blurImage;
                if (base64 != null) {
                    byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                    Bitmap originalBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    WeakReference<Bitmap> weakRef = new WeakReference<>(originalBitmap);
                    attachmentImage.setImageBitmap(weakRef.get());
                }
                // A download already listed under this exact URL shows cancel and progress, and
                // the listener is registered under the URL so updates reach this holder; image
                // taps are disabled meanwhile.
                if (((ArrayList) DismissCallback.getInstance().downloadUrls).contains(downloadUrl)) {
                    actionImage.setImageResource(R.drawable.salesiq_vector_cancel_light);
                    int pad = io.grpc.f_2.q(4);
                    actionImage.setPadding(pad, pad, pad, pad);
                    progressBar.setVisibility(View.VISIBLE);
                    if(!progressBar.f) {
                        progressBar.setIndeterminate(true);
                    }
                    ((Map) DismissCallback.getInstance().listeners).put(downloadUrl, new DialogNegativeClickListener(this, wmsChat, message, lastMessage, 2));
                    // Cancel on the action view gets the download URL and tag 4.
                    actionView.setOnClickListener(new ActionClickListener(this, downloadUrl, wmsChat, message, lastMessage, 4));
                    imageParent.setOnClickListener(null);
                }
                else {
                    // Otherwise a download arrow is shown and both the action view and the image
                    // start the download through retry listeners tagged 0 and 1.
                    actionImage.setImageResource(R.drawable.salesiq_download_arrow);
                    actionImage.setPadding(0, 0, 0, 0);
                    actionView.setOnClickListener(new ImageRetryClickListener(this, downloadUrl, meta, message, wmsChat, lastMessage, 0));
                    imageParent.setOnClickListener(new ImageRetryClickListener(this, downloadUrl, meta, message, wmsChat, lastMessage, 1));
                }
            }
        } else if (message.status == ZohoLDContract.MSGSTATUS.SENDING.b() || message.status ==  ZohoLDContract.MSGSTATUS.ONPROGRESS.b() || message.status == ZohoLDContract.MSGSTATUS.FAILURE.b()) {
            // Sending, in-progress and failed messages show the local copy found by clientTime,
            // with no size check and no blur.
            ImageUtils imageUtils = ImageUtils.INSTANCE;
            Long l = message.clientTime;
            String fileName = meta.fileName;
            String imagePath = imageUtils.h(l, fileName);
            File file = ImageUtils.g(imagePath);
            ImageLoader.getInstance().displayImage((ChatUtils.getFileUrl(file)),attachmentImage, imageLoadCallback);
            blurView.setVisibility(View.GONE);
            middleView.setVisibility(View.VISIBLE);
            // Taps on the image do nothing while an upload is pending or failed.
            imageParent.setOnClickListener(null);
            // Resend once the upload has failed or is no longer tracked; otherwise offer cancel
            if (message.status == ZohoLDContract.MSGSTATUS.FAILURE.b() || !StateHolder.getInstance().containsName(meta.url)) {
                // Within this branch the test holds when the status is FAILURE or the upload is not tracked.
                actionImage.setImageResource(R.drawable.salesiq_vector_resend);
                // The resend listener, tag 3, is attached to actionImage itself, not to actionView
                // as in the other branches.
                int pad = io.grpc.f_2.q(4);
                actionImage.setPadding(pad, pad, pad, pad);
                progressBar.setVisibility(View.GONE);
                
                actionImage.setOnClickListener(new app.chat.messages.CardActionListener(this, wmsChat, message, meta, 3));
            } else {
                actionImage.setImageResource(R.drawable.salesiq_vector_cancel_light);
                int pad = io.grpc.f_2.q(4);
                actionImage.setPadding(pad, pad, pad, pad);
                progressBar.setVisibility(View.VISIBLE);
                if(!progressBar.f) {
                    progressBar.setIndeterminate(true);
                }
                StateHolder stateHolder = StateHolder.getInstance();
                // The updater receives this holder and the value 1; it is registered below only if
                // the upload is still tracked.
                ProgressUpdater progressUpdater = new ProgressUpdater(this, 1);
                // Progress updates are wired only while the upload is tracked under its path (meta.url).
                // Map.put replaces any earlier listener for that key, so the most recently bound
                // holder receives them.
                if (stateHolder.containsName(meta.url)) {
                    ((Map) stateHolder.callbacks).put(meta.url, progressUpdater);
                }
                
                // Cancel for an upload carries meta instead of a download URL and uses tag 5.
                actionView.setOnClickListener(new ActionClickListener(this, meta, wmsChat, message, lastMessage, 5));
            }
        }
    }
}
