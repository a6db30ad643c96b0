package app.chat.image;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import app.timer.TimerController;
import app.util2.StateHolder;
import auth.Credentials;
import channel.ChannelSetting;
import errors.WMSCommunicationException;
import options.ConnectionOptions;
import text.TextHolder;
import wms.WmsClient;

import java.util.Hashtable;

/**
 * Connects the IM channel for viewModel.channelId with the token, then registers handlers.
 */
public final class ImLoginTokenCallback implements ZDPortalCallback.ZDPortalTokenCallback{

    public final ChatViewModel viewModel;
    public final SessionParams chat;

    public ImLoginTokenCallback(ChatViewModel viewModel, SessionParams chat){
        this.viewModel = viewModel;
        this.chat = chat;
    }

    @Override
    public void onTokenSuccess(String token) {
        ChannelSetting imSetting = new ChannelSetting("IM");
        WmsClient tunnel = null;
        // TextHolder.INSTANCE is shared, and this overwrites its value with the current channelId.
        TextHolder id = TextHolder.INSTANCE;
        id.value = viewModel.channelId;
        Credentials session = new TimerController(token);
        session.put("basic","userscope");
        session.put("READ","oprscope");
        StateHolder task = new StateHolder(chat);
        // With no channelId, no client is fetched or connected, but registerHandlers still runs.
        if(id.value != null) {
            tunnel = WmsClient.get(id.value);
            tunnel.listener = task;
        } else {
            Hashtable clients = WmsClient.clients;
        }

        try {
            // Connect is skipped when the client already reports connected.
            if(!WmsClient.isConnected(id.value)){
                ConnectionOptions options = new ConnectionOptions();
                // Sets bits 1, 2, 4 and 8 on top of whatever flags the options start with.
                options.flags = options.flags | 1L | 2L | 8L | 4L;
                Hashtable<String, String> criteria = new Hashtable<>();
                if (id.value != null) {
                    WmsClient.get(id.value).connect(session, imSetting, options, criteria);
                }
            }
        } catch (WMSCommunicationException e) {
            // A WMSCommunicationException is only logged; handlers are registered regardless.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("WMSCommunicationException " + e.getMessage());
        }
        viewModel.registerHandlers();
    }

    @Override
    public void onException(ZDPortalException e) {
    }
}
