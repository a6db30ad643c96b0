package attachment

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** A picked file's name, size and type, as its content provider tells them. */
class AttachmentInfo(private val context: Context, private val uri: Uri) {

    private val columns: Pair<String?, Long?> by lazy {
        context.contentResolver.query(uri, null, null, null, null)?.use { c ->
            if (!c.moveToFirst()) return@use null
            val name = c.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { c.getString(it) }
            val size = c.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 && !c.isNull(it) }?.let { c.getLong(it) }
            name to size
        } ?: (null to null)
    }

    fun name(): String = columns.first ?: uri.lastPathSegment.orEmpty()

    fun size(): Long = columns.second ?: 0L

    fun type(): String = context.contentResolver.getType(uri) ?: "application/octet-stream"
}
