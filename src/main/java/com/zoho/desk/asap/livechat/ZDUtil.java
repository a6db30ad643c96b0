package com.zoho.desk.asap.livechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zoho.desk.asap.api.util.APIProviderContract;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.livechat.chatwindow.ZDChatActivity;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatinterface.ZDClearDataInterface;

import java.util.Locale;

import app.chat.session.ChatDataClearer;
import app.chat.session.ChatDatabaseClearCallback;
import app.chat.session.ChatSignInHandler;
import app.chat.session.ChatSyncCallback;

/** Helpers of the help center's chat: opening it, clearing its data, attachments and input. */
public final class ZDUtil {
    private ZDUtil() {
    }

    /** Opens the chat screen once the help center's settings are synced (synced: they are). */
    public static void checkAndShow(Activity activity, boolean synced) {
        if (!synced) {
            ZohoDeskAPIImpl.getInstance(activity).checkASAPSync(new ChatSyncCallback(activity, true));
            return;
        }
        activity.startActivity(new Intent(activity, ZDChatActivity.class));
    }

    /** Has the chat's data cleared with the user's data, and after each sign-in. */
    public static void clearDataCallback() {
        APIProviderContract.addClearDataContract(new ChatDataClearer());
        APIProviderContract.addAuthenticationContract(new ChatSignInHandler());
    }

    /** Clears the chat's messages, files and sessions, then tells the callback. */
    public static void clearData(ZDClearDataInterface callback) {
        ZDChatSDK.clearData(new ChatDatabaseClearCallback(callback));
    }

    /** The file name an attachment of a message layout is saved under. */
    public static String getAttachmentFileName(String messageId, String layoutId) {
        return messageId + "_" + layoutId;
    }

    /** The language the chat's texts are asked in: the language of the locale ("en_us" gives "en"). */
    public static String getConvertedLocalFromMap(String locale) {
        int separator = locale.indexOf('_');
        return (separator < 0 ? locale : locale.substring(0, separator)).toLowerCase(Locale.US);
    }

    /** Colours the tap-to-chat text with the theme colour when it can be tapped, grey when not. */
    public static void createTapToSendSelector(int attr, TextView view) {
        TypedArray values = view.getContext().obtainStyledAttributes(new int[]{attr});
        int color = values.getColor(0, 0xFF000000);
        values.recycle();
        int[][] states = {{android.R.attr.state_enabled}, {}};
        view.setTextColor(new ColorStateList(states, new int[]{color, 0xFF9E9E9E}));
    }

    public static void closeKeyBoard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
