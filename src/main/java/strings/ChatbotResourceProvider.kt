package strings

import app.beacon.SdkSettings
import app.dispatch4.ChatHeaderStrings
import com.melvinia.beacon.internal.core.model.BeaconChatConfigApi

/** The help bot's texts: the app's own translation, else the beacon's chat settings, else the default. */
class ChatbotResourceProvider(private val strings: ChatHeaderStrings, val datastore: SdkSettings) {

    val config: BeaconChatConfigApi get() = datastore.chatSettings()

    fun resolveString(resId: Int, label: String?, default: String): String = strings.resolve(resId, label, default)

    fun getString(resId: Int, label: String?, default: String): String = strings.resolve(resId, label, default)

    fun format(resId: Int, label: String?, default: String): String = strings.resolve(resId, label, default)
}

typealias BeaconCoreResources = ChatbotResourceProvider
