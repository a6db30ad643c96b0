/*
 * Routes chat API and network failures to chat outcomes. A 404 ChatApiThrowable finishes the chat
 * with AGENT_END_CHAT, and other API or IO errors post a generic helpbot message. During chat
 * creation a 401 instead stores MISSING_EMAIL and posts Loading, while other errors go to the
 * caller's action.
 */
package com.melvinia.beacon.internal.data.remote.chat

import com.melvinia.beacon.ui.R
import java.io.IOException
import logging.LogHolder
import chat.ChatModel.ChatEndReason
import chat.ChatModel.ChatSessionState
import chat.helpbot.ChatStateMachine
import chat.helpbot.HelpBotTypingSender
import chat.helpbot.Loading
import chatstore.PreferenceChatStateStore

// Handle chat api errors. Sends a helpbot message on general errors
class ChatErrorHandler(private val chatState: ChatStateMachine,private val helpBot : HelpBotTypingSender) {

    /**
     * Handle known errors
     */
    suspend fun handleError(exception: Throwable) {
        // Exceptions that are neither ChatApiThrowable nor IOException fall through with no effect
        // here.
        when (exception) {
            is ChatApiThrowable -> when {
                exception.isMissing -> {
                    chatState.finish(ChatEndReason.AGENT_END_CHAT)
                }
                else -> handleGeneralErrorWithHelpBot()
            }
            is IOException -> handleGeneralErrorWithHelpBot()
        }
    }

    /**
     * Handle chat creation errors
     * Could have missing device email.
     * Other errors are passed to the unrecoverable error action.
     */
    suspend fun handleChatCreationError(exception: Throwable, unrecoverableErrorAction: (Throwable) -> Unit) {
        when (exception) {
            is ChatApiThrowable -> {
                if (exception.isUnauthorized) {
                    (chatState.storage as PreferenceChatStateStore).save(ChatSessionState.MISSING_EMAIL)
                    chatState.events.postValue(Loading.INSTANCE)
                } else {
                    handleGeneralErrorWithHelpBot()
                }
            }
            is IOException -> {
                handleGeneralErrorWithHelpBot()
            }
            else -> {
                unrecoverableErrorAction.invoke(exception)
            }
        }
    }

    /**
     * Returns true only when a 404 finished the chat; every other error is logged and reported as
     * not handled.
     */
    fun handleChatMissingOrIgnore(exception: Throwable): Boolean {
        return if (exception is ChatApiThrowable && exception.isMissing) {
            chatState.finish(ChatEndReason.AGENT_END_CHAT)
            true
        } else {
            exception.message
            LogHolder.tree.log()
            false
        }
    }

    private suspend fun handleGeneralErrorWithHelpBot() {
        with(helpBot.chatbotConfig) {
            // format receives the resource, the configured message and an English default, and its
            // result becomes the helpbot typing message.
            helpBot.sendHelpBotTypingEvent(
                format(
                    R.string.hs_beacon_chat_bot_generic_error,
                    config.chatbotGenericErrorMessage,
                    "Something went wrong sending your message, please try again in a few minutes."
                )
            )
        }
    }
}
