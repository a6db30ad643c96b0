package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import model.AttachmentUi

/** Opens what the chat links to: a web link, or a file of the chat (the file on the device first). */
class ChatNavigator(private val context: Context) {

    fun openLink(url: String) = view(Uri.parse(url), null)

    fun openAttachment(attachment: AttachmentUi) =
        view(attachment.localUri ?: Uri.parse(attachment.url), attachment.mime.ifEmpty { null })

    private fun view(uri: Uri, type: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, type)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }
}
