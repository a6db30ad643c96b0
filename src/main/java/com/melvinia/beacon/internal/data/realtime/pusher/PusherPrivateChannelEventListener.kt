/*
 * Receives Pusher private-channel callbacks and forwards each non-null event's name and data to
 * RealtimeEventHandler. authError records an authentication failure until the next event is
 * delivered. It mirrors the presence listener without the membership callbacks.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import com.melvinia.beacon.internal.data.realtime.RealtimeEventHandler
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import logging.Logger

class PusherPrivateChannelEventListener(
    private val realtimeEventHandler: RealtimeEventHandler
) : PrivateChannelEventListener {
    /**
     * Set by onAuthenticationFailure and left for the owner to read, since this class never checks
     * it.
     */
    var authError: Boolean = false

    override fun onAuthenticationFailure(message: String, e: Exception) {
        "private onAuthenticationFailure $message"
        Logger.error()
        authError = true
    }

    override fun onEvent(event: PusherEvent?) {
        event?.also {
            it.eventName
            it.channelName
            Logger.debug()
            realtimeEventHandler.handle(it.eventName, it.data)
            // Reached only after handle returns, so a delivered event clears a failure flag only
            // if the handler completes.
            authError = false
        }
    }

    override fun onSubscriptionSucceeded(channelName: String) {
        "private onSubscriptionSucceeded $channelName"
        Logger.debug()
    }
}
