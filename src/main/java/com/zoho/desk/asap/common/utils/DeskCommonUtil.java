package com.zoho.desk.asap.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.zoho.desk.asap.R;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.common.ZDPortalConfiguration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * What the portal screens share: theme colours and theme, dialogs, times as the user reads them,
 * file sizes and icons, and the sign-in token for pictures.
 */
public class DeskCommonUtil {

    public static DeskCommonUtil instance;

    public static DeskCommonUtil getInstance() {
        if (instance == null) {
            instance = new DeskCommonUtil();
        }
        return instance;
    }

    /**
     * Hands the sign-in token (null for a guest) to whoever loads pictures that need it.
     */
    public abstract static class ImgOauthCallback {
        public abstract void onTokenCallCompleted(String token);
    }

    public static int getThemeColor(Context context, int attr, int defaultColor) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        int color = array.getColor(0, ContextCompat.getColor(context, defaultColor));
        array.recycle();
        return color;
    }

    public int getAccentColor(Context context) {
        return getThemeColor(context, R.attr.colorAccent, R.color.desk_light_theme_accentColor);
    }

    public int getCurrentTheme() {
        int theme = ZDPortalConfiguration.getThemeResource();
        return theme == -1 ? R.style.DeskTheme_Light : theme;
    }

    public void checkAndSetTheme(Activity activity) {
        activity.setTheme(getCurrentTheme());
    }

    public Locale getLocale() {
        String language = ZDPortalConfiguration.getLanguage();
        return TextUtils.isEmpty(language) ? Locale.getDefault() : new Locale(language);
    }

    public String getLocalisedString(Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }

    public boolean isClipboardDisabled() {
        return false;
    }

    public void setWebViewProps(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    public static AlertDialog.Builder getAlertDialog(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static AlertDialog.Builder getAlertDialog(Context context, String message, DialogInterface.OnClickListener positiveListener) {
        return getAlertDialog(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, positiveListener)
                .setNegativeButton(android.R.string.cancel, null);
    }

    /**
     * A menu title with the icon before the text.
     */
    /** The same, for a menu of the given screen. */
    public static SpannableString menuIconWithText(Drawable icon, String title, Context context) {
        return menuIconWithText(icon, title);
    }

    public static SpannableString menuIconWithText(Drawable icon, String title) {
        SpannableString text = new SpannableString("    " + title);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        text.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static String getUserAgentToSend() {
        return "ZohoDeskPortalSDK/1.0 (Android " + Build.VERSION.RELEASE + ")";
    }

    public static String readableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        int group = Math.min((int) (Math.log10(size) / Math.log10(1024)), units.length - 1);
        return String.format(Locale.US, "%.1f %s", size / Math.pow(1024, group), units[group]);
    }

    public static int getAttachmentResource(String fileName) {
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.US);
        if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".gif")) {
            return R.drawable.ic_attachment_image;
        }
        if (name.endsWith(".pdf")) {
            return R.drawable.ic_attachment_pdf;
        }
        return R.drawable.ic_attachment_file;
    }

    /**
     * Shows the picture at url (sent with the sign-in token); without one, the first letter of
     * the name.
     */
    public static void showLogoText(Context context, String name, ImageView imageView, TextView logoView, String url, String id, String token) {
        if (!TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.GONE);
            LazyHeaders.Builder headers = new LazyHeaders.Builder();
            if (!TextUtils.isEmpty(token)) {
                headers.addHeader("Authorization", "Zoho-oauthtoken " + token);
            }
            Glide.with(context).load(new GlideUrl(url, headers.build())).into(imageView);
            return;
        }
        imageView.setVisibility(View.GONE);
        logoView.setVisibility(View.VISIBLE);
        logoView.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault()));
    }

    public void fetchOauthAndTrigger(Context context, final ImgOauthCallback callback) {
        ZohoDeskAPIImpl.getInstance(context).getToken(new ZDPortalCallback.ZDPortalTokenCallback() {
            @Override
            public void onTokenSuccess(String token) {
                callback.onTokenCallCompleted(token);
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onTokenCallCompleted(null);
            }
        });
    }

    /**
     * A server time (ISO 8601 in UTC) in milliseconds; 0 when it cannot be read.
     */
    public Long getDisplayTime(Context context, String serverTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(serverTime).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public long getDisplayTime(Context context, long time) {
        return time;
    }

    public String calculateTimeElapsed(Context context, Long time, boolean abbreviated) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
                abbreviated ? DateUtils.FORMAT_ABBREV_RELATIVE : 0).toString();
    }

    public String getDisplayTimeString(Context context, long time) {
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }
}
