package com.melvinia.beacon.internal.presentation.push.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import app.chat.notify.UploadStatusJob
import chat.ChatMessageSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import to.NotificationFactory

/** Sends the reply typed in a chat notification as the customer's message in the chat, then removes the notification. */
class ChatNotificationReplyReceiver : BroadcastReceiver(), KoinComponent {
    internal val chatMessageSender: Lazy<ChatMessageSender> = inject()

    override fun onReceive(context: Context, intent: Intent) {
        val reply = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(NotificationFactory.KEY_REPLY)?.toString()
        if (reply.isNullOrBlank()) return
        val id = intent.getIntExtra("android.intent.extra.NOTIFICATION_ID", 0)
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                UploadStatusJob(this@ChatNotificationReplyReceiver, reply)()
            } catch (e: Exception) {
                LogHolder.warn("chat reply not sent: ${e.message}")
            } finally {
                NotificationManagerCompat.from(context).cancel(id)
                pending.finish()
            }
        }
    }
}
