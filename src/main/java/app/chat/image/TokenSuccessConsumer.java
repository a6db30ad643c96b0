package app.chat.image;

import sessions.GcSession;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.livechat.ZDPortalLiveChat;

import io.reactivex.functions.Consumer;

/**
 * Consumes the received session details and connects to the chat.
 */
public final class TokenSuccessConsumer implements Consumer {
    public final ChatSessionViewModel presenter;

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
    public TokenSuccessConsumer(ChatSessionViewModel presenter, ZohoDeskPortalSDK sdk, long request, boolean reconnect) {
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
        GcSession session = (GcSession) event;
        ChatSessionViewModel viewModel = this.presenter;
        // The session and channel ids are stored first, including on the static userId, so they
        // are already set when connectToChat runs. requestTime and reconnect are passed through
        // unchanged.
        viewModel.sessionId = session.sessionId;
        viewModel.sessionIdData.postValue(viewModel.sessionId);
        String channelId = session.userId;
        viewModel.channelId = channelId;
        ZDPortalLiveChat.userId = channelId;
        ChatSessionViewModel.connectToChat(viewModel, session, sdk, channelId,
                requestTime, reconnect);
    }

}
