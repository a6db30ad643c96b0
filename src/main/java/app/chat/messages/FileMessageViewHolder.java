/*
 * Shows a file message as a chat bubble with name, extension, size, optional comment and one
 * action whose role follows the message status and the transfer state. The constructor caps the
 * bubble width and applies operator colours when right is true and visitor colours otherwise.
 * bindMessage lets MessageViewHolder bind the common parts first. For sent or delivered messages
 * it then links a complete local copy, shows a running download with cancel, or offers a download.
 * For sending or failed messages it shows a running upload with cancel, or a resend button, and it
 * finds running transfers through the shared DismissCallback and StateHolder singletons.
 */
package app.chat.messages;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import api.ApiUrls;
import app.chat.model.ThemeUtils;
import app.chat.transfer.ChatState;
import model.ChatMessage;
import model.ChatSession;
import model.MessageMeta;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.customviews.CircularProgressView;
import com.zoho.livechat.android.utils.ImageUtils;
import firestore.tasks.DismissCallback;
import io.grpc.f_2;
import listeners.CardActionListener;
import markdown.MarkdownFormatter;
import app.util2.StateHolder;
import utils.ChatUtils;

import java.io.File;
import java.net.URLEncoder;

public class FileMessageViewHolder extends MessageViewHolder {

    public final TextView fileSizeView;
    public final TextView fileNameView;
    public final RelativeLayout downloadButton;
    public final RelativeLayout iconParent;
    public final ImageView actionIcon;
    public final CircularProgressView progressView;
    public final RelativeLayout fileParent;
    public final TextView fileExtView;
    public final View separatorDot;
    public final TextView commentView;

    public final CardActionListener chatListener;

    /**
     * right picks the operator (true) or visitor (false) colour attributes for every themed view
     * set below.
     */
    public FileMessageViewHolder(View v, boolean right, CardActionListener action) {
        super(v, right);
        chatListener = action;
        final LinearLayout layout = (LinearLayout) v.findViewById(R.id.siq_msg_att_view);
        // The attachment block is capped at MessageViewHolder's suggestion max width, and its
        // height wraps its content.
        LayoutParams params = new LayoutParams(getSuggestionMaxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        fileParent = (RelativeLayout) v.findViewById(R.id.siq_fileparent);
        final ImageView fileIcon = (ImageView) v.findViewById(R.id.siq_att_icon);
        fileNameView = (TextView) v.findViewById(R.id.siq_att_name);
        fileNameView.setTypeface(f_2.p);
        fileSizeView = (TextView) v.findViewById(R.id.siq_att_size);
        fileSizeView.setTypeface(f_2.o);
        downloadButton = (RelativeLayout) v.findViewById(R.id.siq_att_download_button);
        iconParent = (RelativeLayout) v.findViewById(R.id.siq_att_icon_parent);
        actionIcon = (ImageView) v.findViewById(R.id.siq_att_action_icon);
        progressView = (CircularProgressView) v.findViewById(R.id.siq_att_progressbar);

        fileExtView = (TextView) v.findViewById(R.id.siq_att_file_ext);
        fileExtView.setTypeface(f_2.o);

        separatorDot = v.findViewById(R.id.siq_att_file_dot_separator);

        commentView = (TextView) v.findViewById(R.id.siq_att_comment);
        commentView.setTypeface(f_2.o);
        commentView.setTextColor(ThemeUtils.resolveColor(android.R.attr.textColorPrimary, commentView.getContext()));
        if (right) {
            fileNameView.setTextColor(ThemeUtils.resolveColor(R.attr.siq_chat_filename_textcolor_operator, fileNameView.getContext()));
            fileSizeView.setTextColor(ThemeUtils.resolveColor(R.attr.siq_chat_filesize_textcolor_operator, fileNameView.getContext()));
            fileExtView.setTextColor(ThemeUtils.resolveColor(R.attr.siq_chat_filetype_textcolor_operator, fileNameView.getContext()));
            separatorDot.setBackground(ThemeUtils.createBackground(ThemeUtils.resolveColor(R.attr.siq_chat_file_separatorcolor_operator, fileNameView.getContext())));
            downloadButton.setBackground(ThemeUtils.createBackground(ThemeUtils.resolveColor(R.attr.siq_chat_file_actionicon_backgroundcolor_operator, downloadButton.getContext())));
            actionIcon.setColorFilter(ThemeUtils.resolveColor(R.attr.siq_chat_file_actioniconcolor_operator, actionIcon.getContext()));
            progressView.setColor(ThemeUtils.resolveColor(R.attr.siq_chat_file_actioniconcolor_operator, progressView.getContext()));
            fileIcon.setImageDrawable(ChatUtils.getTintedDrawable(fileIcon.getContext(), R.drawable.salesiq_message_file, ThemeUtils.resolveColor(R.attr.siq_chat_file_actioniconcolor_operator, fileIcon.getContext())));
            iconParent.setBackground(ThemeUtils.createBackground(ThemeUtils.resolveColor(R.attr.siq_chat_file_actionicon_backgroundcolor_operator, iconParent.getContext())));
            fileParent.setBackgroundColor(ThemeUtils.resolveColor(R.attr.siq_chat_message_backgroundcolor_operator, fileParent.getContext()));
            layout.setBackground(ThemeUtils.createBackground(ThemeUtils.resolveColor(R.attr.siq_chat_message_backgroundcolor_operator, layout.getContext())));
            commentView.setBackgroundColor(ThemeUtils.resolveColor(R.attr.siq_backgroundcolor, commentView.getContext()));
        } else {
            fileNameView.setTextColor(ThemeUtils.resolveColor(R.attr.siq_chat_filename_textcolor_visitor, fileNameView.getContext()));
            fileSizeView.setTextColor(ThemeUtils.resolveColor(R.attr.siq_chat_filesize_textcolor_visitor, fileNameView.getContext()));
            fileExtView.setTextColor(ThemeUtils.resolveColor(R.attr.siq_chat_filetype_textcolor_visitor, fileNameView.getContext()));
            separatorDot.setBackground(ThemeUtils.createBackground(ThemeUtils.resolveColor(R.attr.siq_chat_file_separatorcolor_visitor, fileNameView.getContext())));
            downloadButton.setBackground(ThemeUtils.createBackground(ThemeUtils.resolveColor(R.attr.siq_chat_file_actionicon_backgroundcolor_visitor, downloadButton.getContext())));
            actionIcon.setColorFilter(ThemeUtils.resolveColor(R.attr.siq_chat_file_actioniconcolor_visitor, actionIcon.getContext()));
            progressView.setColor(ThemeUtils.resolveColor(R.attr.siq_chat_file_actioniconcolor_visitor, progressView.getContext()));
            fileIcon.setImageDrawable(ChatUtils.getTintedDrawable(fileIcon.getContext(), R.drawable.salesiq_message_file, ThemeUtils.resolveColor(R.attr.siq_chat_file_actioniconcolor_visitor, fileIcon.getContext())));
            iconParent.setBackground(ThemeUtils.createBackground(ThemeUtils.resolveColor(R.attr.siq_chat_file_actionicon_backgroundcolor_visitor, iconParent.getContext())));
            // The visitor file row takes the general theme background, while the operator branch
            // uses the operator message colour.
            fileParent.setBackgroundColor(ThemeUtils.getBackgroundColor(fileParent.getContext()));
            layout.setBackground(ThemeUtils.createBackground(ThemeUtils.resolveColor(R.attr.siq_chat_message_backgroundcolor_visitor, layout.getContext())));
            commentView.setBackgroundColor(ThemeUtils.resolveColor(R.attr.siq_backgroundcolor, commentView.getContext()));
        }
    }

    @Override
    public void bindMessage(ChatSession chat, ChatMessage msg, boolean feedback) {
        super.bindMessage(chat, msg, feedback);
        // Holders are recycled, so a comment from an earlier message is hidden first and is shown
        // again only when this message has one.
        commentView.setVisibility(View.GONE);
        // msg.meta is read without a null check.
        final MessageMeta meta = msg.meta;
        String fileName = meta.fileName;
        String fileUrl = meta.url;
        long fileSize = meta.size;
        String fileSizeStr;
        String fileExt = null;
        fileNameView.setText(fileName);
        // The byte count is passed to formatFileSize as its decimal string, e.g. 2048 becomes
        // "2048".
        fileSizeStr = ChatUtils.formatFileSize("" + fileSize);
        fileSizeView.setText(fileSizeStr);
        Context context = fileExtView.getContext();
        try {
            // The extension is taken after the last dot, but only when that dot is not the first
            // character: "report.pdf" gives "pdf", ".profile" gives none, and "notes." gives an
            // empty string.
            if (fileName.lastIndexOf(".") != -1 && fileName.lastIndexOf(".") != 0) {
                fileExt = fileName.substring(fileName.lastIndexOf(".") + 1);
            }
        } catch (Exception e) {
            boolean debugEnabled = ChatState.debugEnabled;
        }
        // A null or empty extension falls back to the localized default extension string.
        fileExtView.setText(TextUtils.isEmpty(fileExt) ? context.getString(R.string.livechat_messages_file_defaultextn) : fileExt);
        // Only SENT or DELIVERED messages get the comment and the download or open handling.
        if (((msg.status == ZohoLDContract.MSGSTATUS.DELIVERED.b()) || (msg.status == ZohoLDContract.MSGSTATUS.SENT.b()))) {
            String processedMesage = meta.comment;
            // A null comment leaves commentView hidden, while an empty one is still made visible.
            if (processedMesage != null) {
                commentView.setVisibility(View.VISIBLE);
                Context commentContext = commentView.getContext();
                String text = ChatUtils.prepareText(processedMesage);
                int linkColor = ThemeUtils.resolveColor(R.attr.siq_chat_message_linkcolor, commentContext);
                int quoteColor = ThemeUtils.resolveColor(R.attr.siq_chat_message_quotecolor, commentContext);
                int bulletColor = ThemeUtils.resolveColor(R.attr.siq_chat_message_bulletcolor, commentContext);
                // The comment uses the same markdown formatting and theme colours as message text,
                // followed by applySeparator with a run of ten underscores.
                SpannableStringBuilder res = MarkdownFormatter.format(commentContext, new SpannableStringBuilder(text), linkColor, quoteColor, bulletColor, false);
                MarkdownFormatter.applySeparator("__________", res);
                commentView.setText(res);
            }
            // A local copy counts as complete when it exists and its length is at least the
            // expected size. A missing file never counts as present, even for an expected size
            // of 0.
            final File file = ImageUtils.g(ImageUtils.h(msg.chatId, fileName));
            final long finalSize = fileSize;
            long localSize = file.length();
            if (file.exists() && localSize >= finalSize) {
                //File exists
                downloadButton.setVisibility(View.GONE);
                iconParent.setVisibility(View.VISIBLE);
                actionIcon.setImageDrawable(actionIcon.getContext().getResources().getDrawable(R.drawable.salesiq_fileicon));
                // The download button is hidden, so the row click, which passes mode 4 and the
                // local File to CardClickListener, is the only action.
                fileParent.setOnClickListener(new CardClickListener(4, FileMessageViewHolder.this, file));
            } else {
                //File not exists
                final String key = ApiUrls.getServerUrl() + String.format("/visitor/v2/%1$s/conversations/%2$s/download", ChatUtils.getVisitorPathSegment(), chat.convId);
                // fileUrl is appended as is and only fileName is URL-encoded below; with size 2048
                // and name "my report.pdf" the tail is
                // ?url=<fileUrl>&file_size=2048&file_name=my+report.pdf.
                String url = new StringBuilder().append(key).append("?url=").append(fileUrl).append("&file_size=").append(finalSize).toString();
                try {
                    url += "&file_name=" + URLEncoder.encode(fileName, "UTF-8");
                } catch (Exception e) {
                    boolean debugEnabled = ChatState.debugEnabled;
                }
                downloadButton.setVisibility(View.VISIBLE);
                iconParent.setVisibility(View.GONE);
                // The whole url string is the lookup key, so a running download is found only if
                // it was registered under exactly this string.
                if (DismissCallback.getInstance().activeUrls.contains(url)) {
                    //File is downloading
                    actionIcon.setImageResource(R.drawable.salesiq_vector_cancel_light);
                    progressView.setVisibility(View.VISIBLE);
                    // Indeterminate mode is requested only while f is false; ProgressUpdater
                    // checks f before it switches the view to determinate progress.
                    if (!progressView.f) {
                        progressView.setIndeterminate(true);
                    }
                    DismissCallback downloads = DismissCallback.getInstance();
                    DialogNegativeClickListener downloadListener = new DialogNegativeClickListener(FileMessageViewHolder.this, chat, msg, feedback, 0);
                    // A listener tied to this holder is stored under the url, so download events
                    // reach the holder that bound this row last.
                    downloads.callbacks.put(url, downloadListener);
                    downloadButton.setOnClickListener(new ActionClickListener(FileMessageViewHolder.this, url, chat, msg, feedback ,0));
                    // While downloading, the row itself takes no clicks; only the cancel button
                    // acts, via ActionClickListener mode 0.
                    fileParent.setOnClickListener(null);
                } else { // No download in progress
                    actionIcon.setImageResource(R.drawable.salesiq_download_arrow);
                    progressView.setVisibility(View.GONE);
                    // The button (mode 0) and the whole row (mode 1) both start the attachment
                    // action with the same url, meta and message.
                    downloadButton.setOnClickListener(new AttachmentClickListener(FileMessageViewHolder.this, url, meta, msg, chat, feedback, 0));
                    fileParent.setOnClickListener(new AttachmentClickListener(FileMessageViewHolder.this, url, meta, msg, chat, feedback, 1));
                }
            }

        } else if (msg.status == ZohoLDContract.MSGSTATUS.SENDING.b() || msg.status == ZohoLDContract.MSGSTATUS.FAILURE.b()) {
            // For outgoing files the row click is cleared, and the action area shows the button
            // rather than the file icon.
            fileParent.setOnClickListener(null);
            downloadButton.setVisibility(View.VISIBLE);
            iconParent.setVisibility(View.GONE);

            // An upload counts as running only for a SENDING message whose meta.url is held by
            // StateHolder; FAILURE always falls through to resend.
            if (msg.status != ZohoLDContract.MSGSTATUS.FAILURE.b() && StateHolder.getInstance().containsName(meta.url)) {
                //File is uploading
                actionIcon.setImageResource(R.drawable.salesiq_vector_cancel_light);
                progressView.setVisibility(View.VISIBLE);
                iconParent.setVisibility(View.GONE);
                if (!progressView.f) {
                    progressView.setIndeterminate(true);
                }

                StateHolder stateHolder = StateHolder.getInstance();
                String uploadKey = meta.url;
                // ProgressUpdater mode 0 casts its holder back to FileMessageViewHolder, and it is
                // stored under meta.url, the same key checked above.
                ProgressUpdater progressUpdater = new ProgressUpdater(FileMessageViewHolder.this, 0);
                if (stateHolder.containsName(uploadKey)) {
                    stateHolder.callbacks.put(uploadKey, progressUpdater);
                }
                // Here the click goes on actionIcon, with meta and mode 1, whereas the download
                // case uses downloadButton with the url and mode 0.
                actionIcon.setOnClickListener(new ActionClickListener(FileMessageViewHolder.this, meta, chat, msg, feedback, 1));
            } else { // Failed or no upload in progress: offer resend
                actionIcon.setImageResource(R.drawable.salesiq_vector_resend);
                progressView.setVisibility(View.GONE);
                // The fully qualified name selects app.chat.messages.CardActionListener, because
                // the imported listeners.CardActionListener has the same simple name.
                actionIcon.setOnClickListener(new app.chat.messages.CardActionListener(FileMessageViewHolder.this, chat, msg, meta, 1));
            }
        }
    }
}
