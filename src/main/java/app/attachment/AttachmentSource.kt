package app.attachment

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** Where an attachment's bytes are: a content URI or a file; its name and size in bytes. */
sealed class AttachmentSource(val name: String, val size: Long) {

    class ContentSource(val uri: Uri, name: String, size: Long) : AttachmentSource(name, size)

    class FileSource(val file: File) : AttachmentSource(file.name, file.length())

    companion object {
        /** Name and size as the content provider gives them; the last path segment and 0 if it gives none. */
        fun fromUri(context: Context, uri: Uri): AttachmentSource {
            var name = uri.lastPathSegment ?: "attachment"
            var size = 0L
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (nameIndex >= 0 && !cursor.isNull(nameIndex)) name = cursor.getString(nameIndex)
                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
                }
            }
            return ContentSource(uri, name, size)
        }
    }
}
