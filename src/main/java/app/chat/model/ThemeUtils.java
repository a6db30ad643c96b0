package app.chat.model;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import androidx.recyclerview.widget.DiffUtil;

import com.zoho.livechat.android.R;

import java.io.File;

/**
 * Colours and backgrounds of the chat screens, read from the chat theme's attributes, and the
 * state of a screenshot the visitor is about to send.
 */
public final class ThemeUtils {
    /** The launcher offers the screenshot control while this is set. */
    public static boolean screenshotMode;
    /** A screenshot captured and waiting to be sent, or null. */
    public static File pendingScreenshot;
    public static File screenshotFile;
    public static boolean screenshotPending;
    /** Screenshot mode stays on after the chat ends. */
    public static boolean persistOnEnd;

    private ThemeUtils() {
    }

    /** The colour the theme gives attr, or transparent when it gives none. */
    public static int resolveColor(int attr, Context context) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return Color.TRANSPARENT;
        }
        if (value.resourceId != 0 && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId, context.getTheme()) : value.data;
    }

    public static int getThemeColor(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static int getAttrColor(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static int getColor(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static int getColorAttr(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static int getThemeColor(Context context) {
        return resolveColor(R.attr.colorPrimary, context);
    }

    public static int getAccentColor(Context context) {
        return resolveColor(R.attr.colorAccent, context);
    }

    public static int getProgressColor(Context context) {
        return resolveColor(R.attr.colorAccent, context);
    }

    public static int getLinkColor(Context context) {
        return resolveColor(R.attr.siq_chat_message_linkcolor, context);
    }

    public static int getBackgroundColor(Context context) {
        return resolveColor(R.attr.siq_chat_message_backgroundcolor_visitor, context);
    }

    public static int getVisitorMessageColor(Context context) {
        return resolveColor(R.attr.siq_chat_message_backgroundcolor_visitor, context);
    }

    public static int getButtonTextColor(Context context) {
        return resolveColor(R.attr.siq_chat_card_button_textcolor, context);
    }

    public static PorterDuffColorFilter getIconFilter(Context context) {
        return new PorterDuffColorFilter(resolveColor(R.attr.siq_chat_card_button_textcolor, context), PorterDuff.Mode.SRC_ATOP);
    }

    /** "DARK" or "LIGHT", as the chat theme says. */
    public static String getThemeMode(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.siq_theme_mode, value, true) && value.string != null) {
            return value.string.toString();
        }
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? "DARK" : "LIGHT";
    }

    public static String getThemeName(Context context) {
        return getThemeMode(context);
    }

    /** The date and time pickers' theme. */
    public static int getDialogTheme(Context context) {
        return "DARK".equalsIgnoreCase(getThemeMode(context)) ? android.R.style.Theme_DeviceDefault_Dialog : android.R.style.Theme_DeviceDefault_Light_Dialog;
    }

    /** color with alpha percent (0-100). */
    public static int applyAlpha(int color, int percent) {
        return Color.argb(Math.round(255 * percent / 100f), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** A rectangle of color with corners of radius, outlined by strokeWidth in strokeColor. */
    public static GradientDrawable createBackground(int color, int radius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    /** A circle of color. */
    public static GradientDrawable createBackground(int color) {
        return createCircle(color);
    }

    public static GradientDrawable createBorderedBackground(int color, int radius, int strokeWidth, int strokeColor) {
        return createBackground(color, radius, strokeWidth, strokeColor);
    }

    public static GradientDrawable createBoxBackground(int color, int radius, int strokeWidth, int strokeColor) {
        return createBackground(color, radius, strokeWidth, strokeColor);
    }

    public static GradientDrawable createRoundedBackground(int color, int radius, int strokeWidth, int strokeColor) {
        return createBackground(color, radius, strokeWidth, strokeColor);
    }

    public static GradientDrawable createRoundedDrawable(int color, int radius, int strokeWidth, int strokeColor) {
        return createBackground(color, radius, strokeWidth, strokeColor);
    }

    public static GradientDrawable createRoundedRect(int color, int radius, int strokeWidth, int strokeColor) {
        return createBackground(color, radius, strokeWidth, strokeColor);
    }

    public static GradientDrawable getRoundedBackground(int color, int radius, int strokeWidth, int strokeColor) {
        return createBackground(color, radius, strokeWidth, strokeColor);
    }

    public static GradientDrawable getRoundedDrawable(int color, int radius, int strokeWidth, int strokeColor) {
        return createBackground(color, radius, strokeWidth, strokeColor);
    }

    public static GradientDrawable roundedDrawable(int color, int radius, int strokeWidth, int strokeColor) {
        return createBackground(color, radius, strokeWidth, strokeColor);
    }

    public static GradientDrawable createCircle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable createColorDrawable(int color) {
        return createCircle(color);
    }

    public static GradientDrawable createColoredBackground(int color) {
        return createCircle(color);
    }

    public static GradientDrawable getRoundDrawable(int color) {
        return createCircle(color);
    }

    public static DiffUtil.DiffResult calculateDiff(DiffUtil.Callback callback) {
        return DiffUtil.calculateDiff(callback);
    }

    /** Stops an image's animation (the beacon chat's typing dots), drops its callbacks and hides it. */
    public static void clearAnimationAndHide(android.widget.ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat) {
            ((androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat) drawable).clearAnimationCallbacks();
            ((androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat) drawable).stop();
        }
        imageView.setImageDrawable(null);
        imageView.setVisibility(android.view.View.GONE);
    }
}
