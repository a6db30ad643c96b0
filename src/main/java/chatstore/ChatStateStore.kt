package chatstore

import android.content.SharedPreferences
import chat.ChatModel.ChatSessionState
import com.melvinia.beacon.internal.data.extensions.getStringOrEmpty

/** Where the chat session's state, ids and token are kept. */
interface ChatStateStore {
    fun setState(state: ChatSessionState)

    fun draftText(): String

    fun hasChat(chatId: String): Boolean
}

/** The chat session kept in the help's preferences. */
class PreferenceChatStateStore(@JvmField val prefs: SharedPreferences) : ChatStateStore {

    val sharedPreferences: SharedPreferences get() = prefs

    fun state(): ChatSessionState = ChatSessionState.valueOf(prefs.getStringOrEmpty(CHAT_STATE, ChatSessionState.IDLE.name))

    override fun setState(state: ChatSessionState) = prefs.edit().putString(CHAT_STATE, state.name).apply()

    fun save(state: ChatSessionState) = setState(state)

    /** The customer's id in the chat, as the chat API gave it when the chat started. */
    /** The chat going on, or "" when there is none. */
    fun getCurrentChatId(): String = chatId

    fun visitorId(): String = prefs.getStringOrEmpty(VISITOR_ID)

    /** Whether a realtime event's chat is this device's chat. */
    override fun hasChat(chatId: String): Boolean = chatId.isNotEmpty() && chatId == this.chatId

    /** The id of the chat the API created; empty until then. */
    override fun draftText(): String = chatId

    var chatId: String
        get() = prefs.getStringOrEmpty(CHAT_ID)
        set(value) = prefs.edit().putString(CHAT_ID, value).apply()

    companion object {
        const val CHAT_STATE = "com.melvinia.beacon.CHAT_STATE"
        const val CHAT_ID = "com.melvinia.beacon.CHAT_ID"
        const val VISITOR_ID = "com.melvinia.beacon.VISITOR_ID"
    }
}
