/*
 * A WebView that loads the chat message page from app assets with JavaScript enabled, and lets
 * that page ask Java for bubble and text colours through a bridge named ZDAndroid. Every
 * constructor runs the same setup. The listener starts as an empty one, so bridge calls return
 * null until setOnEditListener replaces it. content is only a stored string here, and this class
 * never passes it to the page.
 */
package com.zoho.desk.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.richtext.RichTextWebViewClient;

public class ZDRichTextEditor extends WebView {
    public String content = "";
    public ZDEditorUtils.EditorListener editorListener = new EmptyEditorListener();
    public ZDRichTextEditor(Context context) {
        super(context);
        setupWebView();
    }

    public ZDRichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWebView();
    }

    public ZDRichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupWebView();
    }

    public ZDRichTextEditor(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
        setupWebView();
    }

    /**
     * The bridge is registered before loadUrl because an added interface object takes effect on
     * the next page load, so the page's scripts can reach it from their first run.
     */
    public final void setupWebView() {
        setWebViewClient(new RichTextWebViewClient(this));
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings ws = getSettings();
        ws.setBuiltInZoomControls(false);
        ws.setLoadsImagesAutomatically(true);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setDisplayZoomControls(false);
        ws.setJavaScriptEnabled(true);
        addJavascriptInterface(new EditorJavascriptBridge(this), "ZDAndroid");
        loadUrl("file:///android_asset/ZDMessageView.html");
    }
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Passing null here makes any later bridge call throw a NullPointerException.
     */
    public void setOnEditListener(ZDEditorUtils.EditorListener editorListener) {
        this.editorListener = editorListener;
    }

}
