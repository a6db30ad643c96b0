/*
 * Holds methods that JavaScript in the editor's web view can call, each forwarding to the editor's
 * u or s object. Several callbacks have empty bodies. Reply rewrites mention tags in the content
 * before passing the result on.
 */
package app.chat.events;

import android.webkit.JavascriptInterface;

import com.zoho.desk.richtexteditorjava.ZDRichTextEditor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RichTextJsBridge {
    public final ZDRichTextEditor that;

    public RichTextJsBridge(ZDRichTextEditor editor) {
        this.that = editor;
    }

    @JavascriptInterface
    public void contentLoaded() {
        this.that.u.onContentLoaded();
    }

    @JavascriptInterface
    public void onContentChanged(String content) {
        this.that.s.onArticle(content);
    }

    @JavascriptInterface
    public void saveDraft(String draft) {
    }

    @JavascriptInterface
    public void editDraft(String draft) {
    }

    @JavascriptInterface
    public void showOrHideClick() {
    }

    @JavascriptInterface
    public void finishedRendering() {
    }

    @JavascriptInterface
    public void validateThreadContent(String content) {
    }

    @JavascriptInterface
    public void atMention(String mention) {
        // The mention text is ignored; only onStop on the handler is triggered.
        this.that.s.onStop();
    }

    @JavascriptInterface
    public void onEnterKey() {
        // The Enter key is reported to the handler as onStart, with no content.
        this.that.s.onStart();
    }

    @JavascriptInterface
    public void reply(String content, boolean flag) {
        ChatEventHandler chatEventHandler = this.that.s;
        // Turns <desk ...>...</desk> mention tags into zsu mention markup
        Matcher matcher = Pattern.compile("(<desk)(.*?)(</desk>)").matcher(content);
        // Group 2 is the text between "<desk" and "</desk>", and the non-greedy match keeps
        // adjacent tags as separate matches.
        while (matcher.find()) {
            String attributes = matcher.group(2);
            // After splitting on double quotes, the token that follows a matched key is read as
            // that key's value and trimmed.
            String[] parts = attributes.split("\"");
            // All three values start empty, so a tag whose type is neither agent nor team stays in
            // the content unchanged.
            String mentionName = "";
            String mentionId = mentionName;
            String mentionType = mentionId;
            for (int i = 0; i < parts.length; i++) {
                switch (parts[i]) {
                    case "name-attr":
                        mentionName = parts[i + 1].trim();
                        continue;
                    case "id-attr":
                        mentionId = parts[i + 1].trim();
                        continue;
                    case "type-attr":
                        mentionType = parts[i + 1].trim();
                        continue;
                }
            }
            // For example, an agent tag with id 42 becomes zsu[@user:42]zsu, and replace swaps
            // every identical copy of that tag.
            if ("agent".equals(mentionType)) {
                content = content.replace(android.support.v4.media.session.a_2.j("<desk", attributes, "</desk>"), "zsu[@user:" + mentionId + "]zsu");
            } else if ("team".equals(mentionType)) {
                content = content.replace(android.support.v4.media.session.a_2.j("<desk", attributes, "</desk>"), android.support.v4.media.session.a_2.k("zsu[@team:", mentionId, "_", mentionName, "]zsu"));
            }
        }
        // The handler receives the content once, after all tags are processed; the boolean
        // argument is not read.
        chatEventHandler.onNotify(content);
    }
}
