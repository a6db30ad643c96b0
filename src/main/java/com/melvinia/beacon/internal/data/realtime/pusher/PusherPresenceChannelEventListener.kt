/*
 * Receives Pusher presence-channel callbacks and passes each non-null event's name and data to
 * RealtimeEventHandler. authError is set true by an authentication failure and cleared by the next
 * event that is delivered. Callbacks for subscription success are only logged, and membership
 * callbacks are ignored.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import com.melvinia.beacon.internal.data.realtime.RealtimeEventHandler
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.User
import logging.Logger

class PusherPresenceChannelEventListener(
    private val realtimeEventHandler: RealtimeEventHandler
) : PresenceChannelEventListener {
    /**
     * Public and mutable so the owner can read or reset it; nothing here reads it.
     */
    var authError: Boolean = false

    override fun onAuthenticationFailure(message: String, e: Exception) {
        "Presence onAuthenticationFailure $message"
        Logger.error()
        authError = true
    }

    override fun onEvent(event: PusherEvent?) {
        event?.also {
            it.eventName
            it.channelName
            Logger.debug()
            realtimeEventHandler.handle(it.eventName, it.data)
            // Cleared only after handle returns, so an exception from the handler leaves a
            // previous failure flag set.
            authError = false
        }
    }

    override fun onSubscriptionSucceeded(channelName: String) {
        "Presence onSubscriptionSucceeded $channelName"
        Logger.debug()
    }

    /**
     * Presence membership is not used, so these callbacks do nothing.
     */
    override fun onUsersInformationReceived(channelName: String?, users: Set<User>?) { }

    override fun userSubscribed(channelName: String?, user: User?) { }

    override fun userUnsubscribed(channelName: String?, user: User?) { }
}
