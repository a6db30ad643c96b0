/*
 * Exposes four styling queries to script running in the rich text WebView. Each call reads the
 * editor's current editorListener when it runs, so a listener set later through setOnEditListener
 * is used without registering the bridge again.
 */
package com.zoho.desk.conversation;

import android.webkit.JavascriptInterface;

public final class EditorJavascriptBridge {

    public final ZDRichTextEditor editor;

    public EditorJavascriptBridge(ZDRichTextEditor editor) {
        this.editor = editor;
    }

    @JavascriptInterface
    public final String bubbleBackground() {
        return editor.editorListener.bubbleBackground();
    }

    @JavascriptInterface
    public final String bubbleDirection() {
        return editor.editorListener.bubbleDirection();
    }

    @JavascriptInterface
    public final String getEditorTextColor() {
        return editor.editorListener.getEditorTextColor();
    }

    @JavascriptInterface
    public final String showMoreTextColor() {
        return editor.editorListener.showMoreTextColor();
    }

}
