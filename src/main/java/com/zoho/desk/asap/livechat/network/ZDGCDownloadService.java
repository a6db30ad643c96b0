/*
 * Handles background intents that download a chat attachment described by the message, layoutId,
 * fileName and url extras. The constructor opens the chat database's local data source and reads
 * LiveChatApi.instance so the shared download client is loaded before any intent. A user who is
 * signed in and logged in after the scope enhancement first gets a token, and
 * TokenDownloadCallback continues the download. Everyone else gets a direct fetch with an empty
 * header map, whose NetworkCallback pairs a DismissCallback with a NotificationDao.
 */
package com.zoho.desk.asap.livechat.network;

import android.content.Intent;

import app.dispatch3.IntentDispatcher;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.conversation.database.ZDChatLocalDataSource;
import com.zoho.desk.conversation.pojo.ZDMessage;

import firestore.tasks.DismissCallback;

import notifications.NotificationDao;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import zoho.livechat.download.LiveChatApi;
import zoho.livechat.download.NetworkCallback;
import zoho.livechat.download.TokenDownloadCallback;

public class ZDGCDownloadService extends IntentDispatcher {

    public final CompositeDisposable dispatcher = new CompositeDisposable();
    public final ZDChatLocalDataSource localDataSource;

    public static final int DEFAULT_ID = 0;
    @Override
    public final void onCreate() {
        super.onCreate();
        ZDChatDatabase.getInstance(this.getApplicationContext());
    }

    public ZDGCDownloadService() {
        // The constructor runs before Android attaches the service's own context, so the database
        // is opened with the chat SDK's context instead.
        ZDChatDatabase zdChatDatabase = ZDChatDatabase.getInstance(ZDChatSDK.getInstance().context);
        localDataSource = new ZDChatLocalDataSource(zdChatDatabase.chatDao());
        // makes sure the shared download client is loaded
        LiveChatApi api = LiveChatApi.instance;
    }

    @Override
    public final void handleIntent(Intent intent) {

        ZDMessage message = intent.getParcelableExtra("message");

        String layoutID = intent.getStringExtra("layoutId");
        String fileName = intent.getStringExtra("fileName");
        String url = intent.getStringExtra("url");

        // Both checks must hold for the token path; if either fails, the download goes out with no
        // auth headers at all.
        if(ZohoDeskPortalSDK.getInstance(getApplicationContext()).isUserSignedIn() && ZohoDeskAPIImpl.getInstance().isLoggedInAfterScopeEnhanced() ) {
            TokenDownloadCallback downloadTokenCallback = new TokenDownloadCallback(this, message, url, layoutID, fileName);
            ZohoDeskAPIImpl.getInstance().getToken(downloadTokenCallback);
        } else {
            HashMap mapHeader = new HashMap<>();
            NotificationDao notificationCallback = new NotificationDao(this, fileName, message, layoutID);
            DismissCallback dismissCallback = new DismissCallback(this, message, 11 );
            LiveChatApi.fetch(new NetworkCallback(dismissCallback, notificationCallback), url, mapHeader);
        }
    }
}
