package network

import app.network.BeaconApiClient

/** The beacon API's chat tokens: for a signed user, or for this device's anonymous visitor. */
class NotificationApi(private val client: BeaconApiClient) {
    suspend fun fetchToken(userToken: String): String = client.fetchChatToken(userToken)

    suspend fun fetchTokenDefault(): String = client.fetchAnonymousChatToken()
}
