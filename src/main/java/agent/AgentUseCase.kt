package agent

import android.content.Context
import app.network.BeaconApi
import com.melvinia.beacon.internal.domain.model.BeaconAttachment
import java.io.File
import java.io.IOException

/** Downloads a thread's attachment into the help's cache, under its file name. */
class AgentUseCase(private val context: Context, private val api: BeaconApi) {
    suspend fun download(conversationId: String, attachment: BeaconAttachment): File {
        val response = api.downloadAttachment(attachment.id)
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IOException("download of ${attachment.filename} failed: ${response.code()}")
        val file = File(File(context.cacheDir, conversationId).apply { mkdirs() }, attachment.filename)
        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }
}
