package app.proto;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Static helpers shared by the chat screens and the app: the accounts server's URLs (from the
 * system property accounts.base.url), the app's preferences, theme colours, dp conversion and a
 * few view helpers.
 */
public final class AccountsUrls {
    private AccountsUrls() {
    }

    public static String getBaseUrl(Context context) {
        return System.getProperty("accounts.base.url", "http://127.0.0.1");
    }

    public static String getTokenUrl(Context context) {
        return getBaseUrl(context) + "/oauth/v2/token";
    }

    /** The app's default preferences. */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static RoomDatabase.Builder databaseBuilder(Context context, Class databaseClass, String name) {
        return Room.databaseBuilder(context, databaseClass, name);
    }

    /** The colour the theme attribute resolves to. */
    public static int resolveColor(int attr, Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        if (value.resourceId != 0 && value.type < TypedValue.TYPE_FIRST_COLOR_INT) {
            return context.getResources().getColor(value.resourceId, context.getTheme());
        }
        return value.data;
    }

    public static int getAttrColor(int attr, Context context) {
        return resolveColor(attr, context);
    }

    /** The attribute's colour as "#rrggbb". */
    public static String resolveColorHex(int attr, Context context) {
        return String.format("#%06x", resolveColor(attr, context) & 0xFFFFFF);
    }

    public static String getAttrColorHex(int attr, Context context) {
        return resolveColorHex(attr, context);
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxInt(Context context, int dp) {
        return Math.round(dpToPx(context, dp));
    }

    /** Tints the view's background with the attribute's colour. */
    public static void tintView(int attr, View view) {
        view.setBackgroundTintList(ColorStateList.valueOf(resolveColor(attr, view.getContext())));
    }

    public static void tintBackground(int attr, View view) {
        tintView(attr, view);
    }

    public static void applyAttrColor(int attr, View view) {
        tintView(attr, view);
    }

    public static void applyTint(int attr, View view) {
        tintView(attr, view);
    }

    /** Fills the view's background with the attribute's colour. */
    public static void backgroundView(int attr, View view) {
        view.setBackgroundColor(resolveColor(attr, view.getContext()));
    }

    /** Text in the first attribute's colour on a background tinted with the second's. */
    public static void applyTextColor(TextView view, int textAttr, int backgroundAttr) {
        view.setTextColor(resolveColor(textAttr, view.getContext()));
        tintView(backgroundAttr, view);
    }

    /**
     * Adds a horizontally scrolling row to the container and returns the row that the cards go in.
     */
    public static LinearLayout inflateCarousel(LayoutInflater inflater, View itemView, ViewGroup container) {
        Context context = itemView.getContext();
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setId(com.zoho.desk.conversation.R.id.h_scroll);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** A copy of the bundle with its values read in, so that reading it later cannot fail. */
    public static Bundle unparcelBundle(Bundle bundle) {
        Bundle copy = new Bundle(bundle);
        copy.size();
        return copy;
    }
}
