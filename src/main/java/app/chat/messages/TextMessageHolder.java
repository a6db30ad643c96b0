/*
 * Renders a plain text chat bubble, or a thin divider in its place. When the inherited `enabled`
 * flag is false, `bindMessage` parses the text's markdown and styles it for the incoming or
 * outgoing side. It marks an abuse alert if present, then makes phone numbers, email addresses and
 * web URLs tappable with `LinkSpan`. Links are added in that order, and any range already covered
 * by a `ClickableSpan` is skipped, so earlier links take precedence. When the flag is true, the
 * text is hidden and a horizontal rule sized to the bubble width is shown instead.
 */
package app.chat.messages;

import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;

import app.chat.model.ThemeUtils;
import model.ChatMessage;
import model.ChatSession;
import markdown.MarkdownFormatter;
import io.grpc.f_2;
import listeners.CardActionListener;
import markdown.MarkdownParser;
import utils.ChatUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextMessageHolder
        extends MessageViewHolder {

    public final CardActionListener listener2;
    public final TextView messageText;
    public final View lineBreak;
    public final LinearLayout systemIconLayout;
    public final ImageView systemIcon;

    public TextMessageHolder(View view, boolean isIncoming, CardActionListener listener) {
        super(view, isIncoming);
        this.listener2 = listener;
        TextView textView = view.findViewById(R.id.siq_msg_text);
        this.messageText = textView;
        textView.setTypeface(f_2.o);
        this.lineBreak = view.findViewById(R.id.siq_line_break);
        this.systemIconLayout = view.findViewById(R.id.siq_system_generated_indication_icon_layout);
        this.systemIcon = view.findViewById(R.id.siq_system_generated_indication_icon);
    }

    @Override
    public final void bindMessage(ChatSession chatSession, ChatMessage chatMessage, boolean interactive) {
        super.bindMessage(chatSession, chatMessage, interactive);
        // `enabled` is set by the base `bindMessage`, so the superclass call must come first.
        if (!this.enabled) {
            this.messageText.setVisibility(0);
            this.lineBreak.setVisibility(8);
            this.systemIconLayout.setVisibility(8);
            // `toDisplayText` can return null. In that case only the visibility and style changes
            // above take effect, and the TextView keeps the text and listeners from its previous
            // bind.
            String displayText = ChatUtils.toDisplayText(chatMessage.text);
            if (this.isIncoming) {
                this.messageText.setTextAppearance(this.messageText.getContext(), R.style.Theme_SalesIQ_TextStyle_LeftMessage);
            } else {
                this.messageText.setTextAppearance(this.messageText.getContext(), R.style.Theme_SalesIQ_TextStyle_RightMessage);
            }
            // The typeface is applied again because `setTextAppearance` above can reset the font
            // set in the constructor.
            this.messageText.setTypeface(f_2.o);
            if (displayText != null) {
                SpannableStringBuilder parsedText = new SpannableStringBuilder(MarkdownParser.getInstance().parse(displayText));
                // Matches an optional 1–3 digit country code, then either 3-3-4/5 digit groups
                // with optional separators and an extension, or a bare run of 8–11 digits. For
                // example, "+1 (555) 123-4567" matches as: "+1 " prefix, "(" , "555", ") ", "123",
                // "-", "4567".
                String phoneNumbersRegex = "((?:\\+?\\d{1,3}[-. ]*)?(?:[(]?\\d{3}[-. )]*\\d{3}[-. ]*\\d{4,5}(?: *x\\d+)?|\\d{8,11}))";
                int linkColor = 0;
                if (this.isIncoming) {
                    linkColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_linkcolor, this.messageText.getContext());
                    int quoteColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_quotecolor, this.messageText.getContext());
                    int bulletColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_bulletcolor, this.messageText.getContext());
                    // Markdown formatting and the separator pass run only for incoming messages.
                    // Outgoing text keeps just what `MarkdownParser` produced.
                    MarkdownFormatter.format(this.messageText.getContext(), parsedText, linkColor, quoteColor, bulletColor, false);
                    MarkdownFormatter.addSeparator("__________", parsedText);
                }
                int textColor;
                if (this.isIncoming) {
                    textColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_textcolor_operator, this.messageText.getContext());
                    if (chatMessage.extras != null && chatMessage.extras.abuseAlert != null) {
                        this.systemIconLayout.setVisibility(0);
                        // An abuse alert shows the system icon, tinted with the theme's alert
                        // color, and switches the text to the secondary text color.
                        this.messageText.setTextColor(ThemeUtils.getThemeColor(android.R.attr.textColorSecondary, this.messageText.getContext()));
                        this.systemIcon.setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_abusealert_iconcolor, systemIcon.getContext()), PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    textColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_textcolor_visitor, this.messageText.getContext());
                }
                // Outgoing messages use their text color for links
                if (!this.isIncoming) {
                    linkColor = textColor;
                }
                Matcher matcher = Pattern.compile(phoneNumbersRegex).matcher(parsedText);
                while (matcher.find()) {
                    int matchStart = matcher.start(0);
                    int matchEnd = matcher.end(0);
                    if (parsedText.getSpans(matchStart, matchEnd, ClickableSpan.class).length == 0) {
                        // 33 is `Spanned.SPAN_EXCLUSIVE_EXCLUSIVE`, so text typed at either edge
                        // would not join the link. The last `LinkSpan` argument is 1 for phone, 2
                        // for email and 0 for web links.
                        parsedText.setSpan(new LinkSpan(matcher.group(0), this.messageText.getContext(), linkColor, 1), matchStart, matchEnd, 33);
                    }
                }
                matcher = Patterns.EMAIL_ADDRESS.matcher(parsedText);
                while (matcher.find()) {
                    int matchStart2 = matcher.start(0);
                    int matchEnd2 = matcher.end(0);
                    if (parsedText.getSpans(matchStart2, matchEnd2, ClickableSpan.class).length == 0) {
                        parsedText.setSpan(new LinkSpan(matcher.group(0), this.messageText.getContext(), linkColor, 2), matchStart2, matchEnd2, 33);
                    }
                }
                matcher = Patterns.WEB_URL.matcher(parsedText);
                while (matcher.find()) {
                    int matchStart2 = matcher.start(0);
                    int matchEnd2 = matcher.end(0);
                    if (parsedText.getSpans(matchStart2, matchEnd2, ClickableSpan.class).length == 0) {
                        String httpUrl = matcher.group(0);
                        if (!(httpUrl.startsWith("http://") || httpUrl.startsWith("https://"))) {
                            httpUrl = "http://".concat(httpUrl);
                        }
                        parsedText.setSpan(new LinkSpan(httpUrl, this.messageText.getContext(), linkColor, 0), matchStart2, matchEnd2, 33);
                    }
                }
                this.messageText.setText(parsedText);
                // Without `LinkMovementMethod`, the TextView would not deliver taps to the
                // `ClickableSpan` ranges.
                this.messageText.setMovementMethod(LinkMovementMethod.getInstance());
                this.messageText.setOnLongClickListener(new ConversationLongClickListener(this, chatMessage));
                this.messageText.setMaxWidth(MessageViewHolder.getSuggestionMaxWidth() - f_2.q(28.0f));
            }
        } else {
            this.messageText.setVisibility(8);
            this.lineBreak.setVisibility(0);
            this.systemIconLayout.setVisibility(8);
            // The divider width equals the text's max width; its height is `f_2.q(2.0f)`, with
            // `f_2.q(10.0f)` margins above and below.
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(MessageViewHolder.getSuggestionMaxWidth() - f_2.q(28.0f), f_2.q(2.0f));
            layoutParams.setMargins(0, f_2.q(10.0f), 0, f_2.q(10.0f));
            this.lineBreak.setLayoutParams(layoutParams);
        }
    }
}
