package com.melvinia.beacon.internal.presentation.ui.reply

import android.content.Context
import android.net.Uri
import android.os.Build
import app.attachment.AttachmentSource
import app.beacon.SdkSettings
import app.network.BeaconApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AttachmentItem
import org.koin.core.context.GlobalContext
import reply.CloseReplyScreen

/** Uploads the reply's attachments, adds the reply to the conversation and drops its draft; a failure reaches the reducer's handler. */
internal suspend fun sendThreadReply(
    conversationId: String,
    message: String,
    attachments: List<AttachmentItem>,
    reducer: ComposeReplyReducer,
) {
    withContext(Dispatchers.IO) {
        val api = GlobalContext.get().get<BeaconApi>()
        val ids = attachments.map { api.uploadAttachment(it) }
        api.replyToConversation(conversationId, message, ids)
        reducer.draftStore.saveDrafts(reducer.draftStore.getDrafts().apply { remove(conversationId) })
    }
    reducer.postEvent(CloseReplyScreen(false))
}

/** The application context, from the help's container. */
internal fun ComposeReplyReducer.androidContext(): Context = GlobalContext.get().get()

/** The device's Android version, as the help sends it with its files. */
internal fun SdkSettings.getSdkVersion(): Int = Build.VERSION.SDK_INT

/** The picked file, or null when it can't be read. */
internal fun createAttachmentFile(context: Context, uri: Uri, sdkVersion: Int): AttachmentSource? = runCatching {
    if (uri.scheme == "file") AttachmentSource.FileSource(File(uri.path.orEmpty())) else AttachmentSource.fromUri(context, uri)
}.getOrNull()

internal fun AttachmentSource.toAttachmentItem(): AttachmentItem = AttachmentItem(
    when (this) {
        is AttachmentSource.ContentSource -> uri.toString()
        is AttachmentSource.FileSource -> Uri.fromFile(file).toString()
    },
    this,
)
