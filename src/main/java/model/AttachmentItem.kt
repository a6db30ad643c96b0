package model

import app.attachment.AttachmentSource

/** An attachment picked for a message: its original URI and where its bytes are. */
data class AttachmentItem(@JvmField val originalUri: String, val source: AttachmentSource) {
    fun key(): String = originalUri

    fun getId(): String = key()

    fun fileName(): String = source.name
}
