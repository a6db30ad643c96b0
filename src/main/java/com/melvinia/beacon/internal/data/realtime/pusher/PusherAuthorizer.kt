/*
 * Supplies Pusher with auth tokens for channel subscriptions. authorize checks its inputs, calls
 * the blocking use case's API and converts the response with toAuthToken. Every failure, whether
 * from bad input or from a Throwable during the call, becomes a Size2Failure that is thrown as
 * AuthorizationFailureException. Failed non-empty channel names build up in authErrors until
 * resetAuthErrorFlags clears them, and hasAuthErrorOccurred reports whether any are held.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import realtimeauth.Size2
import realtimeauth.Size2Failure
import realtimeauth.Size2Success
import com.pusher.client.AuthorizationFailureException
import com.pusher.client.Authorizer
import logging.Logger
import realtimeauth.RealtimeAuthBlockingUseCase

class PusherAuthorizer(private val realtimeAuthBlockingUseCase: RealtimeAuthBlockingUseCase) : Authorizer {
    /**
     * Keeps one entry per failure, duplicates included; callers only ever read whether the list is
     * empty.
     */
    private val authErrors = mutableListOf<String>()

    @Throws(AuthorizationFailureException::class)
    override fun authorize(channelName: String?, socketId: String?): String {
        // channelName is checked first, so when both values are null the message names
        // channelName.
        val result: Size2<String, String> = if (channelName.isNullOrEmpty()) {
            Size2Failure("Pusher Auth API not called: \"channelName\" is empty/null")
        } else if (socketId.isNullOrEmpty()) {
            Size2Failure("Pusher Auth API not called: \"socketId\" is empty/null")
        } else {
            try {
                Size2Success(
                    RealtimeAuthBlockingUseCase.toAuthToken(
                        realtimeAuthBlockingUseCase.api.pusherAuth(socketId, channelName)
                    )
                )
            } catch (e: Throwable) {
                // Catching Throwable turns even non-Exception errors from the API call into an
                // auth failure message.
                Size2Failure("Failed to retrieve Authentication token from Help Scout API: ${e.message}")
            }
        }

        return when (result) {
            is Size2Success -> {
                result.value
            }
            is Size2Failure -> {
                // A failure caused by an empty channelName throws without recording anything, so
                // hasAuthErrorOccurred stays false in that case.
                addAuthErrorFlagIfNeeded(channelName)
                throw AuthorizationFailureException(result.message)
            }
        }
    }

    private fun addAuthErrorFlagIfNeeded(channelName: String?) {
        if (!channelName.isNullOrEmpty()) {
            Logger.warn()
            authErrors.add(channelName)
        }
    }

    fun hasAuthErrorOccurred() = authErrors.isNotEmpty()

    fun resetAuthErrorFlags() = authErrors.clear()
}
