package markdown;

import android.text.Html;
import android.text.SpannableStringBuilder;

/** Turns a message's HTML entities into plain text, ready for MarkdownFormatter. */
public final class MarkdownParser {
    static MarkdownParser instance;

    public static MarkdownParser getInstance() {
        if (instance == null) {
            instance = new MarkdownParser();
        }
        return instance;
    }

    public SpannableStringBuilder parse(CharSequence text) {
        if (text == null) {
            return new SpannableStringBuilder("");
        }
        String value = text.toString();
        if (value.indexOf('&') >= 0) {
            value = Html.fromHtml(value.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY).toString();
        }
        return new SpannableStringBuilder(value);
    }
}
