/*
 * Checks an email, then records it as a local event in the SDK core and sends it as a LOCAL_ONLY
 * chat message.
 */
package chat

import app.beacon.SdkSettings
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import app.beacon.BeaconCore
import validation.isValidEmail

class LocalChatEventCreator(
    val configStore: SdkSettings,
    val localEventStore: ChatMessageSender
) {

    suspend fun createLocalEvent(email: String): CreateResult {
        // An invalid email returns INVALID before any side effect.
        if (!email.isValidEmail()) {
            return CreateResult.INVALID
        }

        (configStore as BeaconCore).addLocalEvent(email)
        localEventStore.sendMessage(email, ChatEventStatus.LOCAL_ONLY)

        return CreateResult.CREATED
    }
}
