package app.files

import android.content.Context

/** Reaches the attachments a message refers to. */
class AttachmentResolver(val context: Context)
