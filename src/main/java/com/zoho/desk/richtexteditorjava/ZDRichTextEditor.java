package com.zoho.desk.richtexteditorjava;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.webkit.WebView;

import org.json.JSONObject;

import app.article2.ArticleWebViewClient;
import app.chat.events.ActionModeCallback;
import app.chat.events.ChatEventHandler;
import app.chat.events.RichTextJsBridge;

/**
 * The editable rich text view (ticket description): a page that the scripts set up once it has
 * loaded (ArticleWebViewClient kind 1) and that reports edits through RichTextJsBridge.
 */
public class ZDRichTextEditor extends WebView {
    /** The text handed to the page when it has loaded. */
    public String e = "";
    /** Dark theme: editor.css, else editor_white.css. */
    public boolean f;
    /** Content editable. */
    public boolean g = true;
    /** HTML content; false makes the page plain text. */
    public boolean h = true;
    public String i;
    public String j;
    /** Clipboard disabled: selection gets an action mode that offers nothing. */
    public boolean k;
    public ActionMode l;
    public int m = -1;
    public int n = -1;
    /** Colours set (m, n). */
    public boolean o;
    public boolean p;
    /** The page has loaded and the scripts above are queued. */
    public boolean q;
    public String r = "ltr";
    public ChatEventHandler s;
    public String t;
    public OnPageFinishedListener u;
    public String hint;

    public interface OnPageFinishedListener {
        void onContentLoaded();
    }

    public ZDRichTextEditor(Context context) {
        super(context);
        setup();
    }

    public ZDRichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public ZDRichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    public final void setup() {
        setWebViewClient(new ArticleWebViewClient(this, 1));
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new RichTextJsBridge(this), "ZDAndroid");
        loadUrl("file:///android_asset/richtexteditor.html");
    }

    /** Sets the text; once the page has loaded it replaces what the page shows. */
    public final void a(String text) {
        e = text == null ? "" : text;
        if (q) {
            evaluateJavascript("javascript:setContent(" + JSONObject.quote(e) + "," + h + ")", null);
        }
    }

    public final void setEditable(boolean editable) {
        g = editable;
        if (q) {
            evaluateJavascript("javascript:contentEditable(" + editable + ")", null);
        }
    }

    public final void setTextSizeSmall(boolean small) {
        p = small;
        if (q && small) {
            evaluateJavascript("javascript:setContentSizeSmall()", null);
        }
    }

    public final void setHint(String text) {
        hint = text;
        if (q) {
            evaluateJavascript("javascript:setPlaceholder(" + JSONObject.quote(text == null ? "" : text) + ")", null);
        }
    }

    public final void setClipboardDisabled(boolean disabled) {
        k = disabled;
    }

    public final void setOnPagefinishedListener(OnPageFinishedListener listener) {
        u = listener;
    }

    public final void setOnEditListener(ChatEventHandler listener) {
        s = listener;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        if (!k) {
            return super.startActionMode(callback);
        }
        l = super.startActionMode(new ActionModeCallback(this));
        return l;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        if (!k) {
            return super.startActionMode(callback, type);
        }
        l = super.startActionMode(new ActionModeCallback(this), type);
        return l;
    }
}
