/*
 * Runs the message count use case on a background coroutine, waits the wait period (30 seconds by
 * default), and repeats until cancelled. After each successful run it calls the callback passed to
 * start. Errors are logged, unless the chat error handler returns true for them, in which case the
 * loop stops. start cancels any earlier loop before launching a new one, so only one loop runs at
 * a time.
 */
package com.melvinia.beacon.internal.data.realtime

import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import logging.LogHolder

import usecase.MessageCountCheckerUseCase

class MessageCountChecker(
    private val messageCountCheckerUseCase: MessageCountCheckerUseCase,
    private val chatErrorHandler: ChatErrorHandler,
    ioContext: CoroutineContext = Dispatchers.IO,
    private var timer: Job = Job(),
    private val waitPeriodInMilli: Long = 30 * 1000L
) {
    /**
     * Uncaught failures in coroutines launched from this scope are logged rather than rethrown.
     */
    private val logExceptionHandler = CoroutineExceptionHandler { _, exception ->
        LogHolder.error("MessageCountChecker:backgroundScope: failed = $exception")
    }

    private val backgroundScope = CoroutineScope(ioContext + logExceptionHandler)

    private var pusherRefreshCallback: () -> Unit = {}

    private suspend fun recursiveMessageCountCheck() {
        try {
            messageCountCheckerUseCase.execute()
            pusherRefreshCallback()
        } catch (t: Throwable) {
            if (chatErrorHandler.handleChatMissingOrIgnore(t)) {
                // Cancelling the timer here makes the following delay throw, which ends the loop.
                stop()
            } else {
                LogHolder.debug("MessageCountChecker.runAtEvery(): Failed, error: ${t.message}")
            }
        }

        delay(waitPeriodInMilli)
        recursiveMessageCountCheck()
    }

    fun start(pusherRefresh: () -> Unit) {
        pusherRefreshCallback = pusherRefresh
        // Repeated start calls replace the running loop instead of adding a second one.
        timer.cancel()

        timer = backgroundScope.launch {
            recursiveMessageCountCheck()
        }
    }

    fun stop() {
        if (timer.isActive) {
            timer.cancel()
        }
    }
}
