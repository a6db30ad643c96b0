package com.zoho.desk.asap.api.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zoho.desk.asap.R;
import com.zoho.desk.asap.api.response.DeskUserProfile;

import java.util.HashMap;

/**
 * The SDK's stored settings: what initDesk was given, the portal details the server sent at
 * set-up, and the signed-in user.
 */
public class ZohoDeskPrefUtil {

    public static ZohoDeskPrefUtil instance;

    public final Context context;
    public final SharedPreferences preferences;

    public ZohoDeskPrefUtil(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("zohodesk_asap_pref", Context.MODE_PRIVATE);
    }

    public static ZohoDeskPrefUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskPrefUtil(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The help-center server's base URL: the desk_domain system property, else the desk_domain
     * resource.
     */
    public String getBaseUrl() {
        String domain = System.getProperty("desk_domain");
        if (TextUtils.isEmpty(domain)) {
            domain = context.getString(R.string.desk_domain);
        }
        return domain.endsWith("/") ? domain : domain + "/";
    }

    public void saveInitDetails(long orgId, String appId, String dataCenter) {
        // Another portal's details no longer apply
        if (orgId != getOrgId() || !TextUtils.equals(appId, getAppId())) {
            preferences.edit().clear().apply();
        }
        preferences.edit().putLong("orgId", orgId).putString("appId", appId).putString("dataCenter", dataCenter).apply();
    }

    public long getOrgId() {
        return preferences.getLong("orgId", 0L);
    }

    public String getAppId() {
        return preferences.getString("appId", null);
    }

    /**
     * Keeps the portal details from the set-up response.
     */
    public void saveASAPDetails(HashMap details) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("deskKey", stringOf(details.get("deskKey")));
        editor.putString("hcId", stringOf(details.get("hcId")));
        editor.putString("domain", stringOf(details.get("domain")));
        editor.putString("asapId", stringOf(details.get("asapId")));
        editor.putString("departmentId", stringOf(details.get("departmentId")));
        editor.putString("communityCategoryId", stringOf(details.get("communityCategoryId")));
        editor.putBoolean("isHelpCenterPublic", Boolean.TRUE.equals(details.get("isHelpCenterPublic")));
        editor.putBoolean("isKBVisible", Boolean.TRUE.equals(details.get("isKBVisible")));
        editor.putBoolean("isForumVisible", Boolean.TRUE.equals(details.get("isForumVisible")));
        editor.putBoolean("isZiaBotEnabled", Boolean.TRUE.equals(details.get("isZiaBotEnabled")));
        editor.putBoolean("initFetchDone", true);
        editor.apply();
    }

    public static String stringOf(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    public boolean isInitFetchDone() {
        return preferences.getBoolean("initFetchDone", false);
    }

    public String getDeskKey() {
        return preferences.getString("deskKey", null);
    }

    public String getHCId() {
        return preferences.getString("hcId", null);
    }

    public String getDomain() {
        return preferences.getString("domain", null);
    }

    public String getAsapId() {
        return preferences.getString("asapId", null);
    }

    public String getDepartmentId() {
        return preferences.getString("departmentId", null);
    }

    public String getCommunityCategoryId() {
        return preferences.getString("communityCategoryId", null);
    }

    public boolean isHelpCenterPublic() {
        return preferences.getBoolean("isHelpCenterPublic", false);
    }

    public boolean isKBVisisble() {
        return preferences.getBoolean("isKBVisible", false);
    }

    public boolean isForumVisible() {
        return preferences.getBoolean("isForumVisible", false);
    }

    public boolean isZiaBotEnabled() {
        return preferences.getBoolean("isZiaBotEnabled", false);
    }

    public boolean isLiveChatInitiated() {
        return preferences.getBoolean("liveChatInitiated", false);
    }

    public void isLiveChatInitiated(boolean initiated) {
        preferences.edit().putBoolean("liveChatInitiated", initiated).apply();
    }

    /** The live chat's label language and its version, kept to ask only for newer labels. */
    public void saveI18ResourceData(String language, int version) {
        preferences.edit().putString("i18Labels", language).putInt("i18LabelsVersion", version).apply();
    }

    public String getI18Labels() {
        return preferences.getString("i18Labels", null);
    }

    public int getI18LabelsVersionNumber() {
        return preferences.getInt("i18LabelsVersion", 0);
    }

    /** The live chat's time zone language and its version. */
    public void saveI18TimeZoneData(String language, int version) {
        preferences.edit().putString("i18TimeZone", language).putInt("i18TimeZoneVersion", version).apply();
    }

    public String getI18TimeZone() {
        return preferences.getString("i18TimeZone", null);
    }

    public int getI18TimeZoneVersionNumber() {
        return preferences.getInt("i18TimeZoneVersion", 0);
    }

    public String getFcmToken() {
        return preferences.getString("fcmToken", null);
    }

    public void setFcmToken(String token) {
        preferences.edit().putString("fcmToken", token).apply();
    }

    public void setUserToken(String userToken) {
        preferences.edit().putString("userToken", userToken).apply();
    }

    public String getUserToken() {
        return preferences.getString("userToken", null);
    }

    public void setUserPref(DeskUserProfile profile) {
        preferences.edit().putString("userProfile", new Gson().toJson(profile)).apply();
        // the chat knows the signed-in user by the same name, email and phone
        com.zoho.desk.chat.ChatUtil.getInstance().chatInterface.setUserPref(profile);
    }

    public DeskUserProfile getUserPref() {
        String json = preferences.getString("userProfile", null);
        return json == null ? null : new Gson().fromJson(json, DeskUserProfile.class);
    }

    public String getCurrentUserID() {
        DeskUserProfile profile = getUserPref();
        return profile == null ? null : profile.getId();
    }

    public String getCurrentUserEmailID() {
        DeskUserProfile profile = getUserPref();
        return profile == null ? null : profile.getEmailId();
    }

    public String getCurrentUserName() {
        DeskUserProfile profile = getUserPref();
        return profile == null ? null : profile.getFullName();
    }

    public boolean isUserSignedIn() {
        return getUserPref() != null && !TextUtils.isEmpty(getUserToken());
    }

    public void removeUser() {
        preferences.edit().remove("userProfile").remove("userToken").apply();
    }
}
