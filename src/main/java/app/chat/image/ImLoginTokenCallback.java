/*
 * Uses a fresh OAuth token to open the instant-messaging connection for the view model's
 * channelId. The token is wrapped in a TimerController store with two scope entries, and a
 * StateHolder built from the session params becomes the connection's callback. connect is called
 * only when the registry reports the channel not yet connected. registerHandlers runs afterwards
 * whether the connection was made, already existed, or failed with a logged WebSocketException.
 */
package app.chat.image;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import app.timer.TimerController;
import app.util2.StateHolder;
import com.zoho.messenger.comm.ConnectionContext;
import errors.WebSocketException;
import messenger.channel.ChannelType;
import messenger.options.ConnectionOptions;
import messenger.registry.ConnectionRegistry;
import store.BaseStore;
import text.TextHolder;

import java.util.Hashtable;

public final class ImLoginTokenCallback implements ZDPortalCallback.ZDPortalTokenCallback{

    public final ChatSessionViewModel viewModel;
    public final SessionParams chat;

    public ImLoginTokenCallback(ChatSessionViewModel viewModel, SessionParams chat){
        this.viewModel = viewModel;
        this.chat = chat;
    }

    @Override
    public void onTokenSuccess(String token) {
        ChannelType imSetting = new ChannelType("IM");
        ConnectionContext tunnel = null;
        TextHolder id = TextHolder.INSTANCE;
        // This changes the single shared TextHolder.INSTANCE, so any later reader of it sees this
        // channel id.
        id.text = viewModel.channelId;
        BaseStore session = new TimerController(token);
        session.put("basic","userscope");
        session.put("READ","oprscope");
        StateHolder task = new StateHolder(chat);
        // With no channelId, no connection is looked up and no callback is attached.
        if(id.text != null) {
            tunnel = ConnectionRegistry.get(id.text);
            tunnel.callback = task;
        } else {
            Hashtable clients = ConnectionRegistry.clients;
        }

        try {
            if(!ConnectionRegistry.isConnected(id.text)){
                ConnectionOptions options = new ConnectionOptions();
                // The flags keep whatever bits they already had, and bits 1, 2, 4 and 8 are added,
                // so the low four bits end up set.
                options.flags = options.flags | 1L | 2L | 8L | 4L;
                Hashtable<String, String> criteria = new Hashtable<>();
                if (id.text != null) {
                    ConnectionRegistry.get(id.text).connect(session, imSetting, options, criteria);
                }
            }
        } catch (WebSocketException e) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("WMSCommunicationException " + e.getMessage());
        }
        viewModel.registerHandlers();
    }

    @Override
    public void onException(ZDPortalException e) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("ZDPortalException " + e);
    }
}
