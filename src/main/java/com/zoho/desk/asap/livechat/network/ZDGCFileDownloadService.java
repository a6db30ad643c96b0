/*
 * Handles background intents that download a chat file described by the message, fileName and url
 * extras, without the layout id the other download service uses. The constructor opens the chat
 * database's local data source and loads the shared download client ahead of any intent. An empty
 * url stops handling at once. A signed-in user with a scope-enhanced login downloads through a
 * token obtained first. Anyone else gets a plain fetch with empty headers, and a NetworkCallback
 * pairs a StateHolder with a CacheWriter.
 */
package com.zoho.desk.asap.livechat.network;

import android.content.Intent;

import app.dispatch3.IntentDispatcher;

import app.util2.StateHolder;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.conversation.database.ZDChatLocalDataSource;
import com.zoho.desk.conversation.pojo.ZDMessage;

import cache.CacheWriter;

import java.util.HashMap;

import zoho.livechat.download.FileTokenDownloadCallback;
import zoho.livechat.download.LiveChatApi;
import zoho.livechat.download.NetworkCallback;

public class ZDGCFileDownloadService extends IntentDispatcher {

    public final ZDChatLocalDataSource localDataSource;

    public static final int FILE_DEFAULT_ID = 0;


    @Override
    public final void onCreate() {
        super.onCreate();
        ZDChatDatabase.getInstance(this.getApplicationContext());
    }

    public ZDGCFileDownloadService() {
        // Uses the chat SDK's context because the service's own context is not attached yet while
        // the constructor runs.
        ZDChatDatabase zdChatDatabase = ZDChatDatabase.getInstance(ZDChatSDK.getInstance().context);
        localDataSource = new ZDChatLocalDataSource(zdChatDatabase.chatDao());
        // makes sure the shared download client is loaded
        LiveChatApi api = LiveChatApi.instance;
    }

    @Override
    public final void handleIntent(Intent intent) {


        ZDMessage message = intent.getParcelableExtra("message");
        String fileName = intent.getStringExtra("fileName");
        String url = intent.getStringExtra("url");

        // The url extra must be present: an empty string returns with nothing fetched, while a
        // missing extra is null and isEmpty would throw.
        if(url.isEmpty()){
            return;
        }
        // Token path only when both login checks pass; the token callback receives the message,
        // url and file name so it can run the download itself.
        if(ZohoDeskPortalSDK.getInstance(getApplicationContext()).isUserSignedIn() && ZohoDeskAPIImpl.getInstance().isLoggedInAfterScopeEnhanced()) {
            FileTokenDownloadCallback downloadTokenCallback = new FileTokenDownloadCallback(this, message, url, fileName);
            ZohoDeskAPIImpl.getInstance().getToken(downloadTokenCallback);
        } else {
            HashMap mapHeader = new HashMap<>();
            CacheWriter fileCacheWriterCallback = new CacheWriter(this, message, fileName, 29);
            StateHolder notificationStatusDao = new StateHolder(8, this, message);
            LiveChatApi.fetch(new NetworkCallback(notificationStatusDao, fileCacheWriterCallback), url, mapHeader);
        }
    }
}
