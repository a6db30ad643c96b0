package app.conversation2

import android.net.Uri
import app.attachment.AttachmentSource
import app.beacon.SdkSettings
import app.files.AttachmentResolver
import app.message.MessageSent
import app.message.SendMessageEvent
import app.network.BeaconApi
import app.state.HomeAction
import app.timeline.BeaconTimeline
import model.AttachmentItem
import java.io.File

/**
 * Sends the contact form: uploads each attachment (a failed one stops the send with
 * AttachmentException), creates the conversation with the user's timeline, then clears the
 * timeline.
 */
class SubmitUseCase(
    private val api: BeaconApi,
    private val settings: SdkSettings,
    private val attachmentResolver: AttachmentResolver,
) {
    suspend fun submit(event: SendMessageEvent): HomeAction {
        val form = event.formFieldValues
        val attachmentIds = ArrayList<String>()
        for (attachment in form.attachments) {
            val item = attachment(Uri.parse(attachment))
            try {
                attachmentIds.add(api.uploadAttachment(item))
            } catch (e: Exception) {
                throw AttachmentException(item)
            }
        }
        form.customFieldValues.forEach { (field, value) -> form.customFieldList[field.id.toString()] = value.value }
        api.createConversation(form, attachmentIds, BeaconTimeline.events.toList(), form.customFieldList)
        BeaconTimeline.events.clear()
        return MessageSent(settings.isConversationsEnabled())
    }

    /** A picked file or content URI as an attachment: its name and size come from where it is. */
    fun attachment(uri: Uri): AttachmentItem {
        val source = if (uri.scheme == "file") AttachmentSource.FileSource(File(uri.path.orEmpty()))
        else AttachmentSource.fromUri(attachmentResolver.context, uri)
        return AttachmentItem(uri.toString(), source)
    }
}
