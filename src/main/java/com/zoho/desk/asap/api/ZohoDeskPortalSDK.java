package com.zoho.desk.asap.api;

import android.content.Context;
import android.util.Log;

import com.zoho.desk.asap.api.util.APIProviderContract;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;

import app.portal.InitCallbackImpl;

/**
 * Entry of the help-center SDK: set up once with the org id, app id and data center of the portal
 * (initDesk), then the modules read the portal details it fetched.
 */
public class ZohoDeskPortalSDK {

    public static ZohoDeskPortalSDK instance;

    public final Context context;

    public enum DataCenter {
        US, EU, CN, IN, AU, JP
    }

    public ZohoDeskPortalSDK(Context context) {
        this.context = context;
    }

    public static ZohoDeskPortalSDK getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskPortalSDK(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Stores the portal's org, app and data center and fetches its details from the help-center
     * server in the background.
     */
    public void initDesk(long orgId, String appId, DataCenter dataCenter) {
        ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(context);
        prefUtil.saveInitDetails(orgId, appId, dataCenter.name());
        ZohoDeskAPIImpl.getInstance(context).initialize(new InitCallbackImpl(context));
        // the tickets' and the community's kept data go with the user (logout)
        APIProviderContract.addClearDataContract(new app.tickets.ClearDataHandler());
        APIProviderContract.addClearDataContract(new app.community.data.CommunityClearData());
    }

    /**
     * Signs the user given by the host app's user token in, through the portal's set-user call.
     */
    public void setUserToken(String userToken, ZDPortalCallback.SetUserCallback callback) {
        ZohoDeskAPIImpl.getInstance(context).setUserToken(userToken, callback);
    }

    public boolean isUserSignedIn() {
        return ZohoDeskPrefUtil.getInstance(context).isUserSignedIn();
    }

    /**
     * Registers the device's push token for the signed-in user's ticket messages (with enable
     * false, removes it).
     */
    public void enablePush(String deviceToken, boolean enable, ZDPortalCallback.PushRegisterCallback callback) {
        java.util.HashMap params = new java.util.HashMap();
        params.put("deviceToken", deviceToken);
        ZDPortalTicketsAPI.run(new app.portal.PushRegisterRequest(ZDPortalTicketsAPI.getClient(), params, callback, enable, callback));
        // the help center's chat gets the same token
        com.zoho.desk.chat.ChatUtil.getInstance().chatInterface.enablePush(deviceToken, enable);
    }

    /**
     * A push message the host app received: the help center's (a ticket's, its details in addInfo)
     * is shown as the ticket's notification, which opens the ticket. Others are left to the host.
     */
    public static boolean handleNotification(Context context, java.util.Map data, int icon) {
        if (data == null || data.get("addInfo") == null) {
            return false;
        }
        app.tickets.NotificationHelper.getInstance(context).showTicketNotification(context, data, icon);
        return true;
    }

    public void logout() {
        ZohoDeskAPIImpl.getInstance(context).removeUser();
        APIProviderContract.clearData(context);
    }

    /**
     * The SDK's log: messages are written only while logs are enabled.
     */
    public static class Logger {

        public static boolean logsEnabled;

        public static void enableLogs() {
            logsEnabled = true;
        }

        public static boolean isLogsEnabled() {
            return logsEnabled;
        }

        public static void checkAndLogMessage(String message) {
            if (logsEnabled && message != null) {
                Log.d("ZohoDeskPortalSDK", message);
            }
        }
    }
}
