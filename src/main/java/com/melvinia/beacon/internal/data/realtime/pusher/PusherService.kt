package com.melvinia.beacon.internal.data.realtime.pusher

import chatdata.ChatLocalSource
import com.melvinia.beacon.internal.data.realtime.EventType
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PresenceChannel
import com.pusher.client.channel.PrivateChannel
import com.pusher.client.connection.ConnectionState
import java.net.URI
import logging.LogHolder
import org.json.JSONObject

/**
 * The chat's realtime channels through the Pusher client: the private and presence channels the
 * chat's envelope allows, each event handed to the channel listeners. The realtime server is read
 * from the system property beacon.realtime.url (default ws://127.0.0.1:8766), the app key from
 * beacon.realtime.key.
 */
class PusherService(
    private val localSource: ChatLocalSource,
    private val authorizer: PusherAuthorizer,
    private val privateListener: PusherPrivateChannelEventListener,
    private val presenceListener: PusherPresenceChannelEventListener,
) {
    private var pusher: Pusher? = null
    private var presenceChannel: PresenceChannel? = null
    private var privateChannel: PrivateChannel? = null

    private val eventNames: Array<String> =
        EventType.values().filter { it != EventType.UNKNOWN }.map { it.eventName }.toTypedArray()

    @Synchronized
    fun connect() {
        if (pusher != null) return
        val channels = localSource.cachedEnvelope()?.allowedChannels.orEmpty()
        if (channels.isEmpty()) return
        val url = URI(System.getProperty(URL_PROPERTY, DEFAULT_URL))
        val options = PusherOptions()
            .setHost(url.host)
            .setWsPort(url.port)
            .setWssPort(url.port)
            .setUseTLS(url.scheme == "wss")
            .setAuthorizer(authorizer)
        val client = Pusher(System.getProperty(KEY_PROPERTY, DEFAULT_KEY), options)
        channels.forEach { name ->
            when {
                name.startsWith("presence-") ->
                    presenceChannel = client.subscribePresence(name, presenceListener, *eventNames)
                name.startsWith("private-") ->
                    privateChannel = client.subscribePrivate(name, privateListener, *eventNames)
            }
        }
        client.connect()
        pusher = client
    }

    @Synchronized
    fun disconnect() {
        // A client whose queued connect has not run yet still opens after this; without its channels it joins none.
        listOfNotNull(presenceChannel, privateChannel).forEach { pusher?.unsubscribe(it.name) }
        pusher?.disconnect()
        pusher = null
        presenceChannel = null
        privateChannel = null
    }

    /** Connects again when the connection dropped or a channel could not be authorized. */
    fun refreshConnectionIfNeeded() {
        val state = pusher?.connection?.state
        val lost = state == null || state == ConnectionState.DISCONNECTED
        if (lost || authorizer.hasAuthErrorOccurred() || privateListener.authError || presenceListener.authError) {
            LogHolder.tree.log()
            authorizer.resetAuthErrorFlags()
            disconnect()
            connect()
        }
    }

    fun isPresenceChannelsReady(): Boolean = presenceChannel?.isSubscribed == true

    /** Tells the agent that the customer is typing, or stopped. */
    fun sendUserTyping(user: UserApi, isTyping: Boolean) {
        val event = if (isTyping) EventType.USER_TYPING else EventType.USER_STOPPED_TYPING
        val data = JSONObject().apply {
            put("user", JSONObject().apply {
                put("id", user.id ?: JSONObject.NULL)
                put("type", user.type.name)
                put("displayName", user.displayName ?: JSONObject.NULL)
            })
            put("isNote", false)
        }
        presenceChannel?.trigger(event.eventName, data.toString())
    }

    companion object {
        const val URL_PROPERTY = "beacon.realtime.url"
        const val KEY_PROPERTY = "beacon.realtime.key"
        const val DEFAULT_URL = "ws://127.0.0.1:8766"
        const val DEFAULT_KEY = "beacon"
    }
}
