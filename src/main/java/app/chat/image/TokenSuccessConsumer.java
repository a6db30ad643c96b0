package app.chat.image;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.livechat.ZDPortalLiveChat;

import func.ActionClickListener;

/**
 * Consumes the received session details and connects to the chat.
 */
public final class TokenSuccessConsumer implements ActionClickListener {
    public final ChatViewModel presenter;

    public final ZohoDeskPortalSDK sdk;

    public final long requestTime;

    public final boolean reconnect;

    /**
     * Creates a new TokenSuccessConsumer instance.
     *
     * @param presenter The presenter instance to handle events.
     * @param sdk The ZohoDeskPortalSDK instance.
     * @param request The request time.
     * @param reconnect Indicates if reconnection is needed.
     */
    public TokenSuccessConsumer(ChatViewModel presenter, ZohoDeskPortalSDK sdk, long request, boolean reconnect) {
        this.presenter = presenter;
        this.sdk = sdk;
        this.requestTime = request;
        this.reconnect = reconnect;
    }

    /**
     * Accepts the session event and performs necessary actions.
     *
     * @param event The session event.
     */

    @Override
    public final void accept(Object event) {
        // The event must be SessionDetails, or the cast throws.
        chatsession.SessionDetails session = (chatsession.SessionDetails)event;
        ChatViewModel viewModel = this.presenter;
        // The session and channel ids are stored first, including on the static userId, so they
        // are already set when connectToChat runs. requestTime and reconnect are passed through
        // unchanged.
        viewModel.sessionId = session.sessionId;
        viewModel.localDataSource.setSessionId(viewModel.sessionId);
        String channelId = session.channelId;
        viewModel.channelId = channelId;
        ZDPortalLiveChat.userId = channelId;
        ChatViewModel.connectToChat(viewModel, session, sdk, channelId,
                requestTime, reconnect);
    }

}
