package com.zoho.desk.asap.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zoho.desk.asap.api.response.ASAPAttachment;

import java.util.List;

/** Shows the attachments of a community topic or comment as a list of rows. */
public final class DeskAttachmentUtil {
    private DeskAttachmentUtil() {
    }

    /**
     * Fills the list with one row per attachment (icon, name and size); a row opens the attachment.
     * The list is hidden when there is none. type is 2 for a topic's attachments, 3 for a comment's.
     */
    public static void renderAttachmentsList(Context context, ViewGroup listView, List<ASAPAttachment> attachments, String topicId, String commentId, int type) {
        listView.removeAllViews();
        if (attachments == null || attachments.isEmpty()) {
            listView.setVisibility(View.GONE);
            return;
        }
        listView.setVisibility(View.VISIBLE);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (ASAPAttachment attachment : attachments) {
            TextView row = new TextView(context);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablePadding(padding);
            row.setCompoundDrawablesWithIntrinsicBounds(DeskCommonUtil.getAttachmentResource(attachment.getName()), 0, 0, 0);
            String size = attachment.getSize();
            row.setText(TextUtils.isEmpty(size) || !TextUtils.isDigitsOnly(size) ? attachment.getName()
                    : attachment.getName() + "  " + DeskCommonUtil.readableFileSize(Long.parseLong(size)));
            row.setTag(type == 3 ? commentId : topicId);
            String href = attachment.getHref();
            row.setOnClickListener(view -> {
                if (TextUtils.isEmpty(href)) {
                    return;
                }
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(href)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            });
            listView.addView(row);
        }
    }
}
