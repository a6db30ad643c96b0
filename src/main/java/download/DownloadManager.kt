package download

import android.content.Context
import android.net.Uri

/** Hands a file link of a conversation to the system's download manager. */
class DownloadManager(private val context: Context) {
    fun download(url: String) {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager
        manager.enqueue(
            android.app.DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        )
    }
}
