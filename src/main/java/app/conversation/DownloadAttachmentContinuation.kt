/*
 * Downloads an attachment and posts an event to show the file. If anything is thrown, it instead
 * posts an error event that carries the attachment's filename.
 */
package app.conversation

import com.melvinia.beacon.internal.domain.model.BeaconAttachment
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationReducer

internal suspend fun ConversationReducer.downloadAttachment(url: String, attachment: BeaconAttachment) {
    try {
        val file = agentUseCase.download(url, attachment)

        postEvent(ShowDownloadedFile(file))
    } catch (t: Throwable) {
        postEvent(DownloadAttachmentError(attachment.filename))
    }
}
