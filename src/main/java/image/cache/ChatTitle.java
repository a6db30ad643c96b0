package image.cache;

import android.content.SharedPreferences;

import com.zoho.commons.ChatComponent;
import com.zoho.livechat.android.R;

import java.util.ArrayList;

/**
 * What the chat screens show by default: their theme, their title text and the departments the
 * help center chose; and which chat components are visible.
 */
public final class ChatTitle {
    /** The theme the chat screens are inflated with. */
    public static int themeResId = R.style.Theme_SalesIQ_Base;
    public static int themeId = themeResId;
    /** The chat window's title when no operator is assigned. */
    public static String text;
    public static String title;
    public static String departmentName;
    public static ArrayList departmentNames;

    private ChatTitle() {
    }

    /** The theme the app chose; kept in the chat's preferences. */
    public static void setThemeStyle(int themeRes) {
        applyTheme(themeRes);
        SharedPreferences prefs = io.grpc.f_2.I();
        if (prefs != null) {
            prefs.edit().putInt("theme_style", themeRes).apply();
        }
    }

    /** The theme the chat screens use from now on. */
    public static void applyTheme(int themeRes) {
        themeResId = themeRes;
        themeId = themeRes;
    }

    public static void setComponentVisible(ChatComponent component, boolean visible) {
        SharedPreferences prefs = io.grpc.f_2.I();
        if (prefs != null) {
            prefs.edit().putBoolean("component_" + component.name(), visible).apply();
        }
    }
}
