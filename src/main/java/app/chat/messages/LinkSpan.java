/*
 * Marks a run of chat text as an underlined, colored link that, when tapped, opens the value as a
 * web page, dials it as a phone number or starts an e-mail to it, chosen by linkType. Each action
 * runs inside try, so failures do not propagate; only the web case tells the user, with a toast.
 */
package app.chat.messages;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import app.chat.transfer.ChatState;

public final class LinkSpan extends ClickableSpan {

    // 0: web link, 1: phone number, otherwise an e-mail address
    public final int linkType;
    public final String value;
    public final Context context;
    public final int linkColor;


    public LinkSpan(String value, Context context, int linkColor, int linkType) {
        this.linkType = linkType;
        this.value = value;
        this.context = context;
        this.linkColor = linkColor;
    }

    @Override
    public final void onClick(View view) {
        switch (linkType) {
            case 0:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The value is parsed as the whole URI, so it must already carry its scheme,
                    // unlike the phone and e-mail cases, which prepend tel: and mailto:.
                    intent.setData(Uri.parse(value));

                    context.startActivity(intent);
                } catch (Exception e) {
                    boolean debugEnabled = ChatState.debugEnabled;
                    // Reached when no installed activity handles the URI, since startActivity then
                    // throws ActivityNotFoundException.
                    Toast.makeText(context, "You don't have an application to open this web page", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + value));
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    context.startActivity(intent);
                } catch (Exception e) {
                    boolean debugEnabled = ChatState.debugEnabled;
                }
                return;
            default:
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:" + value));
                    intent.putExtra(Intent.EXTRA_EMAIL, value);
                    // Only the e-mail case checks resolveActivity first, so with no mail app
                    // nothing happens and nothing is shown to the user.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    boolean debugEnabled = ChatState.debugEnabled;
                }
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
        // A link color of 0 counts as unset and falls back to -1, the ARGB int for opaque white.
        textPaint.setColor(this.linkColor != 0 ? this.linkColor : -1);
    }
}
