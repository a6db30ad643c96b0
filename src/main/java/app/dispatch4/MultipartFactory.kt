package app.dispatch4

import android.content.Context
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileNotFoundException

/** Reads an attachment (content or file URI) into a multipart form part. */
class MultipartFactory(private val context: Context) {
    fun create(uri: Uri, fileName: String, partName: String): MultipartBody.Part {
        val bytes = if (uri.scheme == "file") {
            File(uri.path ?: throw FileNotFoundException(uri.toString())).readBytes()
        } else {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw FileNotFoundException(uri.toString())
        }
        val type = context.contentResolver.getType(uri) ?: "application/octet-stream"
        return MultipartBody.Part.createFormData(partName, fileName, bytes.toRequestBody(type.toMediaTypeOrNull()))
    }
}
