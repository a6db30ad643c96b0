/*
 * Starts a chat session: it checks agent availability, waits for an agent and any pending jobs,
 * records a ChatStarted timeline event, fetches and stores a chat token, then sends an envelope
 * built from the push token and recent timeline events. After sending it clears the timeline and
 * session, saves the session state as CREATED and then AWAITING_AGENT, posting Created and then
 * Idle, and resends user events queued before the chat existed.
 */
package chat

import agent.AgentWaiter
import app.beacon.SdkSettings
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import app.beacon.BeaconCore
import chat.ChatModel.ChatEndReason
import chat.ChatModel.ChatSessionState
import notification.PendingJobs
import pending.DefaultPendingJobs
import chatdata.ChatEnvelopeRepository
import chatstore.ChatStateStore
import chatstore.PreferenceChatStateStore
import chat.helpbot.ChatStateMachine
import chat.helpbot.Created
import chat.helpbot.Idle
import app.timeline.BeaconTimeline as TimelineStore

class ChatStartCoordinator(
    val settings: SdkSettings,
    val chatSessionApi: ChatStateStore,
    val chatStateStore: ChatStateMachine,
    val envelopeRepository: ChatEnvelopeRepository,
    val userChatSyncer: UserChatEventSync,
    val timelineStore: TimelineStore,
    val pendingJobs: PendingJobs,
    val agentWaiter: AgentWaiter,
    val chatServices: ChatServices,
    val chatStarter: ChatStarter,
    val agentAvailabilityChecker: AgentAvailabilityChecker
) {

    suspend fun startChat() {
        // With no available agent the state machine is finished with NO_AGENTS_AVAILABLE and none
        // of the later steps run.
        if (!agentAvailabilityChecker.isAgentAvailable()) {
            chatStateStore.finish(ChatEndReason.NO_AGENTS_AVAILABLE)
            return
        }

        agentWaiter.waitForAgent()

        // Any pending jobs are awaited before the chat is built and sent.
        val jobs = pendingJobs as DefaultPendingJobs
        if (jobs.hasPending()) {
            jobs.awaitAll()
        }

        timelineStore.events.add(TimelineEvent.ChatStarted())

        // Build envelope
        val needsToRegisterPushToken = !(settings as BeaconCore).prefs.getBoolean("com.melvinia.beacon.PUSH_TOKEN_REGISTERED", false)
        // The push token goes into the envelope only while the PUSH_TOKEN_REGISTERED flag is
        // unset; otherwise null is sent.
        val pushToken = if (!needsToRegisterPushToken) null else settings.pushToken()

        val users = chatServices.users as BeaconCore
        val requiresAuth = users.isTokenRequired()
        // When user auth is required, the chat token is fetched with the user's token, or with an
        // empty string if there is none.
        val chatToken: String = if (requiresAuth) {
            val userToken = users.token().orEmpty()
            chatServices.notifications.fetchToken(userToken)
        } else {
            chatServices.notifications.fetchTokenDefault()
        }
        (chatSessionApi as PreferenceChatStateStore).prefs.edit()
            .putString("com.melvinia.beacon.CHAT_TOKEN", chatToken).apply()

        // Only the last 15 timeline events go with the new chat
        val tail = timelineStore.events
            .let { if (it.size > 15) it.drop(it.size - 15) else it.toList() }

        // The tail is copied before the timeline is cleared below; with 20 events it holds the
        // events at indexes 5 to 19.
        val chatApiObject = chatStarter.startChat(pushToken, tail)
        // --- Send to backend ---
        val sentEnvelope = envelopeRepository.send(chatApiObject)
        settings.setPushRegistered(settings.isTokenRequired())
        timelineStore.events.clear()
        settings.clearSession()


        (chatStateStore.stateStore as PreferenceChatStateStore).save(ChatSessionState.CREATED)
        chatStateStore.events.postValue(Created.INSTANCE)

        // Resend queued user events
        userChatSyncer.syncUser(sentEnvelope.customerId)

        (chatStateStore.stateStore as PreferenceChatStateStore).save(ChatSessionState.AWAITING_AGENT)
        // The state settles on AWAITING_AGENT with Idle posted, only after the queued events have
        // been resent for the returned customer id.
        chatStateStore.events.postValue(Idle.INSTANCE)
    }
}
