package com.melvinia.beacon.internal.presentation.push.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import app.chat.notify.SendMessageJob
import app.network.BeaconApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import to.NotificationFactory

/** Sends the reply typed in a conversation's notification to that conversation, then removes the notification. */
class ConversationNotificationReplyReceiver : BroadcastReceiver(), KoinComponent {
    internal val chatViewModel: Lazy<BeaconApi> = inject()

    override fun onReceive(context: Context, intent: Intent) {
        val reply = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(NotificationFactory.KEY_REPLY)?.toString()
        val conversationId = intent.getStringExtra("com.melvinia.beacon.ui.EXTRA_CONVERSATION_ID")
        if (reply.isNullOrBlank() || conversationId == null) return
        val id = intent.getIntExtra("android.intent.extra.NOTIFICATION_ID", 0)
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                SendMessageJob(this@ConversationNotificationReplyReceiver, conversationId, reply)()
            } catch (e: Exception) {
                LogHolder.warn("conversation reply not sent: ${e.message}")
            } finally {
                NotificationManagerCompat.from(context).cancel(id)
                pending.finish()
            }
        }
    }
}
