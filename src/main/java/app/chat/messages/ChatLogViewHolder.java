/*
 * Renders a chat-log message row: a width-limited container with the message text and a themed
 * inline button. The constructor looks up and styles the views once. bindMessage runs per message
 * after the base class binds the common state. It fills the text, sets the fixed button label, and
 * shows the button with a click dispatcher only while the message is active.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;

import model.ChatMessage;
import model.ChatSession;
import app.ui5.ViewClickDispatcher;
import listeners.CardActionListener;
import app.chat.model.ThemeUtils;
import io.grpc.f_2;

public final class ChatLogViewHolder extends MessageViewHolder {
    public final LinearLayout buttonLayout;
    public final TextView buttonText;
    public final CardActionListener actionListener;
    public final TextView infoText;

    public ChatLogViewHolder(View view, boolean incoming, CardActionListener cardActionListener) {
        super(view, incoming);
        this.actionListener = cardActionListener;
        ((LinearLayout) view.findViewById(R.id.siq_msg_log)).setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), -2));
        TextView textView = (TextView) view.findViewById(R.id.siq_log_info);
        this.infoText = textView;
        textView.setTypeface(f_2.o);
        this.buttonLayout = (LinearLayout) view.findViewById(R.id.siq_log_button);
        Drawable background = ((LinearLayout) view.findViewById(R.id.siq_log_button_parent)).getBackground();
        Context context = this.buttonLayout.getContext();
        // SRC_ATOP paints the theme colour over the background's opaque pixels, so the drawable
        // keeps its shape and takes the new colour.
        background.setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_chat_log_buttonlayout_background_color, context), PorterDuff.Mode.SRC_ATOP);
        TextView labelView = (TextView) view.findViewById(R.id.siq_log_button_text);
        this.buttonText = labelView;
        labelView.setTypeface(f_2.p);
    }

    @Override // app.chat.messages.MessageViewHolder
    public final void bindMessage(ChatSession chatSession, ChatMessage chatMessage, boolean isActive) {
        super.bindMessage(chatSession, chatMessage, isActive);
        this.infoText.setText(chatMessage.text);
        this.buttonText.setText(R.string.livechat_messages_prechatform_inline_button);
        if (isActive) {
            this.buttonLayout.setVisibility(0);
            this.buttonLayout.setOnClickListener(new ViewClickDispatcher(this, 27));
            return;
        }
        // Holders are recycled, so an inactive bind must set GONE explicitly, or a button shown
        // for an earlier active message would stay visible.
        this.buttonLayout.setVisibility(8);
    }
}
