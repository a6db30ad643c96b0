package com.melvinia.beacon.internal.data.realtime

import com.melvinia.beacon.internal.data.realtime.pusher.PusherService

class ChatEventSynchronizerService(
    private val messageCountChecker: MessageCountChecker,
    private val pusherService: PusherService
) {
    /**
     * Calling start again restarts the polling loop, because the checker cancels its previous
     * timer job first.
     */
    fun start() {
        // This will run until we stop it
        messageCountChecker.start {
            // After a successful message count check, let's re-connect listening for
            // messages in case the connection has been lost
            pusherService.refreshConnectionIfNeeded()
        }

        pusherService.connect()
    }

    /**
     * Stopping twice is harmless, because the checker only cancels an active timer.
     */
    fun stop() {
        pusherService.disconnect()
        messageCountChecker.stop()
    }
}
