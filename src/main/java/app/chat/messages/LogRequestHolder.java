/*
 * Renders a chat message asking the user to send logs, with an info line and a button. The
 * constructor fixes the card width, styles the text and tints the button's background from a theme
 * attribute. bindMessage shows the button only while the session's status is 2 and gives it a
 * ViewClickDispatcher tied to this holder.
 */
package app.chat.messages;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;

import app.ui5.ViewClickDispatcher;
import listeners.CardActionListener;
import model.ChatMessage;
import model.ChatSession;
import app.chat.model.ThemeUtils;

public final class LogRequestHolder extends MessageViewHolder {

    public final CardActionListener actionListener;
    public final LinearLayout logButton;
    public final TextView logInfo;

    public LogRequestHolder(View itemView, boolean incoming, CardActionListener cardActionListener) {
        super(itemView, incoming);
        this.actionListener = cardActionListener;
        LinearLayout logLayout = itemView.findViewById(R.id.siq_msg_log);
        logLayout.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
        logInfo = itemView.findViewById(R.id.siq_log_info);
        logInfo.setTypeface(io.grpc.f_2.o);
        logButton = itemView.findViewById(R.id.siq_log_button);
        LinearLayout logButtonParent = itemView.findViewById(R.id.siq_log_button_parent);
        Drawable buttonParentBg = logButtonParent.getBackground();
        // SRC_ATOP paints the theme color only over the drawable's existing pixels, so the
        // background keeps its shape while taking the theme tint.
        buttonParentBg.setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_log_buttonlayout_background_color, logButton.getContext()), PorterDuff.Mode.SRC_ATOP);
        TextView logButtonText = itemView.findViewById(R.id.siq_log_button_text);
        logButtonText.setTypeface(io.grpc.f_2.p);

    }

    @Override
    public void bindMessage(ChatSession session, ChatMessage message, boolean isLastMessage) {
        super.bindMessage(session, message, isLastMessage);
        // The info text is a fixed string resource, not the message text.
        logInfo.setText(R.string.livechat_requestlog_info);
        // A null session or any status other than 2 hides the button. The else branch is needed
        // because a recycled holder may still show a button from an earlier binding.
        if(session != null && session.status == 2) {
            logButton.setVisibility(View.VISIBLE);
            logButton.setOnClickListener(new ViewClickDispatcher(this, 28));
        } else {
            logButton.setVisibility(View.GONE);
        }
    }

}
