package chat

import app.beacon.SdkSettings
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import app.beacon.BeaconCore
import kotlin.coroutines.cancellation.CancellationException

class AgentAvailabilityChecker(
    val configStore: SdkSettings,
    val chatApi: ChatApiClient
) {

    /**
     * False when chat is disabled, no agents are listed, or the lookup throws; errors other than
     * cancellation never propagate.
     */
    suspend fun isAgentAvailable(): Boolean {
        if (!(configStore as BeaconCore).config.messaging.chatEnabled) return false

        return try {
            val agents = chatApi.getAvailableAgents()
            agents.isNotEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }
}
