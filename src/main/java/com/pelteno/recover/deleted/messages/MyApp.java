package com.pelteno.recover.deleted.messages;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.livechat.ZDPortalLiveChat;

/**
 * The application. Its component is built on first use by Hilt_MyApp, which also hands it the
 * subscription repository before the ad and billing base classes start.
 */
public class MyApp extends Hilt_MyApp {
    public static MyApp instance;
    public static MyApp mainInstance;

    /** True from the splash screen until the main screen has logged its first load. */
    public boolean isFirstLaunch;

    @Override
    public void onCreate() {
        instance = this;
        mainInstance = this;
        super.onCreate();
        ZohoDeskPortalSDK.getInstance(this).initDesk(Long.parseLong(getString(R.string.desk_org_id)),
                getString(R.string.desk_app_id), ZohoDeskPortalSDK.DataCenter.valueOf(getString(R.string.desk_data_center)));
        ZDPortalLiveChat.init(this);
    }
}
