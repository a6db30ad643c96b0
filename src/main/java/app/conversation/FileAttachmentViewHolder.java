package app.conversation;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.text.HtmlCompat;
import app.beacon.conversation.CustomerAuthor;
import app.beacon.conversation.SystemAuthor;
import app.beacon.conversation.ThreadItemUi;
import app.dispatch4.ChatHeaderStrings;
import com.melvinia.beacon.internal.data.extensions.SharedPreferencesExtensionsKt;
import com.melvinia.beacon.internal.domain.model.BeaconAttachment;
import com.melvinia.beacon.ui.R;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holder for one thread of a conversation: who wrote it and when, its body with clickable links,
 * and a row per attachment that downloads it.
 */
public final class FileAttachmentViewHolder extends BaseItemViewHolder {
    public final Function2 onAttachmentClick;
    public final String conversationId;
    public final ChatHeaderStrings stringResolver;
    public final Function2 onLinkClick;
    public final Map linkedArticleIds;

    public FileAttachmentViewHolder(View view, Function2 onAttachmentClick, String conversationId, ChatHeaderStrings stringResolver, Function2 onLinkClick, Map linkedArticleIds) {
        super(view);
        this.onAttachmentClick = onAttachmentClick;
        this.conversationId = conversationId;
        this.stringResolver = stringResolver;
        this.onLinkClick = onLinkClick;
        this.linkedArticleIds = linkedArticleIds;
    }

    @Override
    public final void bind(Object obj, Function1 itemClick) {
        ThreadItemUi thread = ((ThreadItem) obj).item;
        String author;
        if (thread.author instanceof CustomerAuthor) {
            author = ((CustomerAuthor) thread.author).name;
        } else if (thread.author instanceof SystemAuthor) {
            author = stringResolver.resolve(R.string.hs_beacon_you, stringResolver.labels.getYou(), "You");
        } else {
            author = stringResolver.resources.getString(R.string.hs_beacon_chat_agent_name_if_missing);
        }
        ((TextView) itemView.findViewById(R.id.threadAuthor)).setText(author);
        // Formatted as the conversation preview formats its date.
        ((TextView) itemView.findViewById(R.id.threadDate)).setText(SharedPreferencesExtensionsKt.relativeTime(thread.createdAt,
                stringResolver.resolve(R.string.hs_beacon_just_now, stringResolver.strings.getJustNow(), "Just Now")));
        TextView body = itemView.findViewById(R.id.threadBody);
        // Each link of the body reports its url instead of opening it.
        Spannable text = new SpannableString(HtmlCompat.fromHtml(thread.body == null ? "" : thread.body, HtmlCompat.FROM_HTML_MODE_COMPACT));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            final String url = span.getURL();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onLinkClick.invoke(url, linkedArticleIds);
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span));
            text.removeSpan(span);
        }
        body.setText(text);
        body.setMovementMethod(LinkMovementMethod.getInstance());
        LinearLayout attachments = itemView.findViewById(R.id.threadAttachments);
        attachments.removeAllViews();
        if (thread.attachments != null) {
            for (Object item : thread.attachments) {
                final BeaconAttachment attachment = (BeaconAttachment) item;
                TextView row = new TextView(itemView.getContext());
                row.setText(attachment.filename);
                row.setPadding(0, 8, 0, 8);
                row.setOnClickListener(v -> onAttachmentClick.invoke(attachment, conversationId));
                attachments.addView(row);
            }
        }
    }
}
