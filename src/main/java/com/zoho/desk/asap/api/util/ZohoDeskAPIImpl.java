package com.zoho.desk.asap.api.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.zoho.desk.asap.kb.activities.KBArticleActivity;
import com.zoho.desk.asap.utils.ZDPortalHomeUtil;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.DepartmentsList;

import java.io.File;
import java.util.HashMap;

import app.portal.DeskApiClient;
import app.portal.PortalClient;
import app.portal.SetUserRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The SDK's state behind ZohoDeskPortalSDK: the portal details fetched at set-up, the signed-in
 * user and the OAuth token the API calls carry.
 */
public class ZohoDeskAPIImpl {

    public static ZohoDeskAPIImpl instance;
    public static File networkCacheDir;

    public final Context context;
    public final ZohoDeskPrefUtil prefUtil;
    public DepartmentsList departmentList;

    public ZohoDeskAPIImpl(Context context) {
        this.context = context;
        this.prefUtil = ZohoDeskPrefUtil.getInstance(context);
        networkCacheDir = new File(context.getCacheDir(), "deskNetworkCache");
    }

    public static ZohoDeskAPIImpl getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskAPIImpl(context.getApplicationContext());
        }
        return instance;
    }

    public static ZohoDeskAPIImpl getInstance() {
        return instance;
    }

    public ZohoDeskPrefUtil getPrefUtil() {
        return prefUtil;
    }

    /**
     * The portal's base URL as the server gave it at set-up, or the configured domain before.
     */
    public static String getDomainFromResponse(Context context) {
        ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(context);
        String domain = prefUtil.getDomain();
        return domain != null ? domain : prefUtil.getBaseUrl();
    }

    public static File getNetworkCacheDir() {
        return networkCacheDir;
    }

    /**
     * Fetches the portal details for the stored org and app, unless they are already there.
     */
    public void initialize(final b_2 initCallback) {
        if (prefUtil.isInitFetchDone()) {
            initCallback.initSuccess();
            return;
        }
        if (prefUtil.getOrgId() == 0) {
            initCallback.initFailure(new ZDPortalException(106, "Zoho Desk Portal SDK is not yet initialized"));
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("orgId", String.valueOf(prefUtil.getOrgId()));
        params.put("appId", prefUtil.getAppId());
        DeskApiClient.getApiService(context).w(params).enqueue(new Callback<HashMap>() {
            @Override
            public void onResponse(Call<HashMap> call, Response<HashMap> response) {
                if (response.isSuccessful() && response.body() != null) {
                    prefUtil.saveASAPDetails(response.body());
                    initCallback.initSuccess();
                } else {
                    initCallback.initFailure(new ZDPortalException(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<HashMap> call, Throwable throwable) {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Portal set-up failed: " + throwable);
                initCallback.initFailure(new ZDPortalException(101, "No network connection"));
            }
        });
    }

    /**
     * Makes sure the portal details are there: at once when they were fetched before, else after
     * the server is asked (serverHitNeeded tells the screen to wait).
     */
    public void checkASAPSync(final ZDPortalCallback.ASAPSyncCallback syncCallback) {
        if (prefUtil.isInitFetchDone()) {
            syncCallback.onASAPSyncSuccess();
            return;
        }
        syncCallback.serverHitNeeded();
        initialize(new b_2(context) {
            @Override
            public void initSuccess() {
                syncCallback.onASAPSyncSuccess();
            }

            @Override
            public void initFailure(ZDPortalException exception) {
                syncCallback.onException(exception);
            }
        });
    }

    public void setUserToken(String userToken, ZDPortalCallback.SetUserCallback callback) {
        prefUtil.setUserToken(userToken);
        if (PortalClient.instance == null) {
            PortalClient.instance = new PortalClient(context);
        }
        PortalClient.instance.checkAndRun(new SetUserRequest(PortalClient.instance, callback, callback), true);
    }

    public void removeUser() {
        prefUtil.removeUser();
    }

    public boolean isLoggedInAfterScopeEnhanced() {
        return prefUtil.isUserSignedIn();
    }

    /**
     * Hands the signed-in user's OAuth token to the callback; without a user it fails with 403.
     */
    public void getToken(ZDPortalCallback.ZDPortalTokenCallback callback) {
        if (prefUtil.isUserSignedIn()) {
            callback.onTokenSuccess(prefUtil.getUserToken());
        } else {
            callback.onException(new ZDPortalException(403, "Un Authenticated"));
        }
    }

    /** Opens a knowledge base article (by id) in the help center's article screen. */
    public void showKbDetails(Activity activity, String articleId) {
        Intent intent = new Intent(activity, KBArticleActivity.class);
        intent.putExtra("articleId", articleId);
        activity.startActivity(intent);
    }

    /**
     * Opens the ticket form (AddEditTicketActivity) for the department with the description filled
     * in; callback hears of the ticket it creates, or of the failure.
     */
    public void showSubmitTicket(Activity activity, String departmentId, String description, ZDPortalCallback.CreateTicketCallback callback) {
        app.tickets.TicketManager ticketManager = app.tickets.TicketManager.getInstance();
        ticketManager.createTicketCallback = callback;
        java.util.ArrayList prefills = new java.util.ArrayList();
        prefills.add(new com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField("description", description));
        ticketManager.storeFieldList(2, prefills, departmentId);
        activity.startActivity(new Intent().setClassName(activity, "com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity"));
    }

    /** Opens the visitor chat the way the portal home starts a chat. */
    public void showSaleIqChat(Activity activity) {
        ZDPortalHomeUtil.getInstance().checkAndStartChat(activity);
    }
}
