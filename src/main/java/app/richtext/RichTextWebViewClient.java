/*
 * Drives the rich text editor's web content. When a page finishes loading, it calls the page's
 * appendText function with the editor content and the show-more and show-less labels. Every link
 * the user follows is handed to another app instead of being loaded in place.
 */
package app.richtext;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zoho.desk.conversation.ZDRichTextEditor;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import org.json.JSONObject;

public final class RichTextWebViewClient extends WebViewClient {
    public final ZDRichTextEditor editor;

    public RichTextWebViewClient(ZDRichTextEditor editor2) {
        this.editor = editor2;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Builds javascript:appendText(text, showMoreLabel, showLessLabel)
        Object[] objArr = new Object[4];
        objArr[0] = "appendText";
        ZDRichTextEditor zDRichTextEditor = this.editor;
        // JSONObject.quote wraps each value in double quotes and escapes quotes, backslashes and
        // control characters, so content with quotes or newlines stays a valid script string
        // literal.
        objArr[1] = JSONObject.quote(zDRichTextEditor.content);
        objArr[2] = JSONObject.quote(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SHOW_MORE));
        objArr[3] = JSONObject.quote(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SHOW_LESS));
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:");
        sb.append(objArr[0]);
        sb.append("(");
        String delimeter = "";
        // The delimiter starts empty so only the later arguments get a leading comma, giving
        // javascript:appendText(A,B,C) with each argument already quoted.
        for (int i = 1; i < 4; i++) {
            sb.append(delimeter);
            sb.append(objArr[i]);
            delimeter = ",";
        }
        sb.append(")");
        zDRichTextEditor.evaluateJavascript(sb.toString(), null);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String Url) {
        // Both branches return true, so the WebView itself doesn't navigate. If no activity can
        // take the URL, the exception is dropped and nothing opens.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(Url));
            this.editor.getContext().startActivity(intent);
            return true;
        } catch (Exception ex) {
            return true;
        }
    }
}
