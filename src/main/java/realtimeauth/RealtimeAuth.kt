package realtimeauth

import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.RealtimeChannelApi
import org.json.JSONObject

/** The outcome of a step that gives a value or fails with a message. */
sealed class Size2<out S, out F>

data class Size2Success<out S>(val value: S) : Size2<S, Nothing>()

data class Size2Failure<out F>(val message: F) : Size2<Nothing, F>()

/** Signs a realtime channel subscription through the chat API, on the caller's thread. */
class RealtimeAuthBlockingUseCase(val api: ChatApiClient) {
    companion object {
        /** The signature the chat API gave, in the form the realtime client sends it on. */
        fun toAuthToken(channels: Map<String, RealtimeChannelApi>): String {
            val channel = channels.values.firstOrNull() ?: throw IllegalStateException("No channel authorization")
            return JSONObject().apply {
                put("auth", channel.auth)
                channel.channelData?.let { put("channel_data", it) }
            }.toString()
        }
    }
}
