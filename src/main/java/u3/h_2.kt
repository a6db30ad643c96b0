package u3

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import coil.base.R
import coil.size.Scale
import common.RequestManager
import okhttp3.Headers
import coil.size.Dimension
import java.io.Closeable
import java.io.File

object h_2 {
    @JvmField
    val a: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= 26) {
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    @JvmField
    val b: Bitmap.Config = if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

    @JvmField
    val c: Headers = Headers.headersOf()

    @JvmStatic
    fun a(closeable: Closeable) {
        // Checked exceptions from close are swallowed; runtime exceptions are rethrown so
        // programming errors still surface.
        try {
            closeable.close()
        } catch (t: RuntimeException) {
            throw t
        } catch (ignored: Exception) {}
    }

    @JvmStatic
    fun b(mimeTypeMap: MimeTypeMap, url: String?): String? {
        if (url == null || url.isBlank()) return null

        // Strip the fragment and the query, then take the extension of the last path segment.
        val path = url.substringBefore('#').substringBefore('?')
        return mimeTypeMap.getMimeTypeFromExtension(
            path.substringAfterLast('/', path).substringAfterLast('.', "")
        )
    }

    @JvmStatic
    fun c(view: View): RequestManager {
        // The tag is read without the lock first, then read again under it so that two threads
        // cannot both create and attach a manager.
        return view.getTag(R.id.coil_request_manager) as? RequestManager
            ?: synchronized(view) {
                // Get the existing request manager, if any.
                var requestManager = view.getTag(R.id.coil_request_manager) as? RequestManager
                if (requestManager == null) {
                    // Create a new request manager.
                    requestManager = RequestManager(view)

                    // Add the request manager to the view.
                    view.addOnAttachStateChangeListener(requestManager)
                    view.setTag(R.id.coil_request_manager, requestManager)
                }
                requestManager
            }
    }

    @JvmStatic
    fun d(context: Context): File {
        val cacheDir = checkNotNull(context.cacheDir) {
            "cacheDir == null"
        }
        // The result of mkdirs is ignored because the directory usually exists already.
        cacheDir.mkdirs()
        return cacheDir
    }

    @JvmStatic
    fun e(size: Dimension, scale: Scale): Int = when {
        size is Dimension.Pixels -> size.px
        // Pixel sizes return their own value. Otherwise FILL maps to Int.MIN_VALUE and FIT
        // to Int.MAX_VALUE, and any other scale throws.
        scale == Scale.FILL -> Int.MIN_VALUE
        scale == Scale.FIT -> Int.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
}
