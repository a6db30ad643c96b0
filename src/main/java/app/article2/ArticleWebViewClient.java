/*
 * Provides one WebViewClient whose hooks behave according to kind. For the article view (kind 0),
 * it passes true and false to the owner's g when loading starts and finishes, hands every
 * navigation to the owner's f instead of loading it, and answers favicon requests itself. For the
 * rich text editor (kind 1), it pushes settings and content into the page through JavaScript after
 * loading and opens links in another app. Other kinds open web URLs in a Custom Tab, and kind 2
 * also skips onLoadResource.
 */
package app.article2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.chat.model.ThemeUtils;
import app.chat.ui3.RatingView;

import kotlin.jvm.internal.Intrinsics;

import com.melvinia.beacon.internal.presentation.ui.article.ArticleWebView;
import com.zoho.desk.richtexteditorjava.ZDRichTextEditor;

import org.json.JSONObject;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

// kind 0 serves an ArticleWebView, kind 1 a ZDRichTextEditor, other kinds a RatingView
public final class ArticleWebViewClient extends WebViewClient {

    @Override
    public void onLoadResource(WebView view, String url) {
        switch (kind) {
            // Kind 2 does nothing here, not even the default handling.
            case 2:
                break;
            default:
                super.onLoadResource(view, url);
                return;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Object owner = this.owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                ((ArticleWebView) owner).g.invoke(false);
                super.onPageFinished(view, url);
                return;
            case 1:
                super.onPageFinished(view, url);
                ZDRichTextEditor editor = (ZDRichTextEditor) owner;
                // Scripts run in a fixed order: HTML mode and direction first, then the
                // stylesheet, base URL and extra CSS, colors, size, editor type, content, and
                // finally editability.
                editor.evaluateJavascript("javascript:setIsHtmlAndDir(" + editor.h + ", '" + editor.r + "')", null);
                if (editor.f) {
                    editor.evaluateJavascript("javascript:css('editor.css')", null);
                } else {
                    editor.evaluateJavascript("javascript:css('editor_white.css')", null);
                }
                if (!TextUtils.isEmpty(editor.i)) {
                    editor.evaluateJavascript("javascript:baseURL('" + editor.i + "')", null);
                }
                if (!TextUtils.isEmpty(editor.j)) {
                    editor.evaluateJavascript("javascript:css('" + editor.j + "')", null);
                }
                if (!editor.h) {
                    editor.evaluateJavascript("javascript:makePlainText()", null);
                }
                if (editor.o) {
                    // A color value of -1 sends no script for that color.
                    if (editor.m != -1) {
                        // drop the alpha byte of the ARGB color
                        String hexString = Integer.toHexString(editor.m).substring(2);
                        editor.evaluateJavascript("javascript:updateBgColor('#" + hexString + "')", null);
                    }
                    if (editor.n != -1) {
                        String hexString2 = Integer.toHexString(editor.n).substring(2);
                        editor.evaluateJavascript("javascript:updateTxtColor('#" + hexString2 + "')", null);
                    }
                }
                if (editor.p) {
                    editor.evaluateJavascript("javascript:setContentSizeSmall()", null);
                }
                if (editor.t != null) {
                    editor.evaluateJavascript("javascript:editorType('" + editor.t + "')", null);
                }
                // JSONObject.quote wraps e in double quotes and escapes it, so it becomes a valid
                // JavaScript string literal.
                Object[] args = new Object[]{"appendText", JSONObject.quote(editor.e), editor.h};
                StringBuilder script = new StringBuilder();
                script.append("javascript:");
                script.append(args[0]);
                script.append("(");
                int i = 1;
                String separator = "";
                // Joins args 1 and 2 with commas; with e = Hi and h = true, the script becomes
                // javascript:appendText("Hi",true).
                while (i < 3) {
                    script.append(separator);
                    script.append(args[i]);
                    i++;
                    separator = ",";
                }
                editor.evaluateJavascript(script.append(")").toString(), null);
                editor.evaluateJavascript("javascript:contentEditable(" + editor.g + ")", null);
                // Set only after every script above has been issued, at the very end of this
                // branch.
                editor.q = true;
                return;
            default:
                super.onPageFinished(view, url);
                return;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (kind) {
            case 0:
                ((ArticleWebView) owner).g.invoke(true);
                super.onPageStarted(view, url, favicon);
                return;
            default:
                super.onPageStarted(view, url, favicon);
                return;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        switch (kind) {
            case 0:
                Uri url;
                String lastPathSegment;
                // A null request or URL gives a null segment, which never matches and falls
                // through to the default.
                if (request != null && (url = request.getUrl()) != null) {
                    lastPathSegment = url.getLastPathSegment();
                } else {
                    lastPathSegment = null;
                }
                // answer favicon requests with an empty response
                return Intrinsics.areEqual(lastPathSegment, "favicon.ico") ? new WebResourceResponse("image/png", null, null) : super.shouldInterceptRequest(view, request);
            default:
                return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (kind) {
            case 0:
                // Returns true even when the request or its URL is null, so in this kind the
                // WebView never navigates on its own.
                if (request != null) {
                    Uri url = request.getUrl();
                    if (url != null) {
                        String string = url.toString();
                        if (string != null) {
                            ((ArticleWebView) owner).f.invoke(string);
                        }
                    }
                }
                return true;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                ((ArticleWebView) owner).f.invoke(url);
                return true;
            case 1:
                try {
                    ((ZDRichTextEditor) owner).getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception unused) {
                }
                return true;
            default:
                // Only strings matching Patterns.WEB_URL open in a Custom Tab; anything else
                // returns false, so the WebView loads it itself.
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    RatingView ratingView = (RatingView) owner;
                    int value = ThemeUtils.getThemeColor(ratingView.contentView.getContext());
                    // Forces full alpha for the toolbar color: 0x3366CC becomes 0xFF3366CC.
                    value |= 0xFF000000;
                    builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(value).build());
                    CustomTabsIntent tabsIntent = builder.build();
                    // Without an attached activity nothing is launched, yet the URL is still
                    // reported as handled.
                    if (ratingView.getActivity() != null) {
                        tabsIntent.launchUrl(ratingView.getActivity(), Uri.parse(url));
                    }
                    return true;
                }
                return false;
        }
    }

    /**
     * Picks the branch in every override; owner is cast to the type that kind expects.
     */
    public final int kind;
    public final Object owner;

    public ArticleWebViewClient(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
