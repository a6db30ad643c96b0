package com.zoho.desk.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.desk.asap.api.response.Department;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.util.ZDPortalChatInterface;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;

import app.chat.ChatInitializer;
import app.chat.transfer.ChatState;
import app.portal.DeskApiClient;
import helpers.DepartmentUtils;
import markdown.MarkdownFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.ChatUtils;

/**
 * The help center's hold on its live chat: the chat interface it starts the visitor chat through
 * (ChatInitializer) and whether that start has finished.
 */
public final class ChatUtil {
    public static ChatUtil instance;
    public boolean isChatInitDone;
    public final ZDPortalChatInterface chatInterface = new ChatInitializer(this);

    public static ChatUtil getInstance() {
        if (instance == null) {
            instance = new ChatUtil();
        }
        return instance;
    }

    public boolean isChatInitDone() {
        return this.isChatInitDone;
    }

    /** Without business hours in the embed settings the chat is always open; with them, while a department is online. */
    public boolean isChatAvailableByBusinessHours(Context context) {
        Hashtable embed = ChatUtils.getEmbedSettings();
        if (embed == null || !ChatUtils.toBoolean(embed.get("is_business_hours_enabled"))) {
            return true;
        }
        return !DepartmentUtils.getDepartments(true).isEmpty();
    }

    /** The chat speaks the app's language unless one was set for it. */
    public void checkAndSetLanguageToChat() {
        SharedPreferences prefs = io.grpc.f_2.I();
        if (prefs != null && !prefs.contains("language")) {
            prefs.edit().putString("language", Locale.getDefault().getLanguage()).apply();
        }
    }

    /** The help center's departments become the chat's (preference "departments"). */
    public void setDepartmentsToChat(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orgId", String.valueOf(ZohoDeskPrefUtil.getInstance(context).getOrgId()));
        DeskApiClient.getApiService(context).o(params, ZohoDeskPrefUtil.getInstance(context).getUserToken()).enqueue(new Callback<DepartmentsList>() {
            @Override
            public void onResponse(Call<DepartmentsList> call, Response<DepartmentsList> response) {
                SharedPreferences prefs = io.grpc.f_2.I();
                if (prefs == null || !response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                    return;
                }
                ArrayList<Hashtable> departments = new ArrayList<>();
                for (Department department : response.body().getData()) {
                    Hashtable entry = new Hashtable();
                    entry.put("id", department.getId());
                    entry.put("name", department.getName());
                    entry.put("available", department.isOnline());
                    departments.add(entry);
                }
                prefs.edit().putString("departments", MarkdownFormatter.serialize(departments)).apply();
            }

            @Override
            public void onFailure(Call<DepartmentsList> call, Throwable throwable) {
                boolean debug = ChatState.debugEnabled;
            }
        });
    }
}
