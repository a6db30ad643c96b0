/*
 * Ends the chat locally first and then on the server; a failed server call is only logged, so the
 * local finish is kept.
 */
package chat

import com.melvinia.beacon.internal.data.extensions.getStringOrEmpty
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import logging.LogHolder
import chat.ChatModel.ChatEndReason
import chat.ChatModel.ChatSessionState
import chatstore.PreferenceChatStateStore
import chat.helpbot.ChatStateMachine

/**
 * Finishes the chat with a reason that depends on whether it had started,
 * then asks the server to end it.
 */
class EndChatUseCase(
    val chatStateStore: ChatStateMachine,
    val chatApi: ChatApiClient
) {

    suspend operator fun invoke() {
        val prefs = (chatStateStore.stateStore as PreferenceChatStateStore).prefs
        // A missing stored state reads as IDLE, so the reason is USER_END_CHAT only when the saved
        // state is exactly STARTED.
        val isStarted = ChatSessionState.valueOf(
            prefs.getStringOrEmpty("com.melvinia.beacon.CHAT_STATE", "IDLE")
        ) == ChatSessionState.STARTED
        val reason = if (isStarted) ChatEndReason.USER_END_CHAT else ChatEndReason.USER_END_CHAT_UNASSIGNED
        chatStateStore.finish(reason)

        // Runs after finish, so the local state is already ended even if this call throws.
        try {
            chatApi.endChat()
        } catch (t: Throwable) {
            LogHolder.error("ChatSdk::::: Endchat Error: ${t.message.orEmpty()}")
        }
    }
}
