package common

import android.view.View
import coil.request.Disposable

/**
 * Keeps the image request of one view and disposes it when the view leaves the window.
 */
class RequestManager(private val view: View) : View.OnAttachStateChangeListener {
    @Volatile
    var currentRequest: Disposable? = null

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        currentRequest?.dispose()
        currentRequest = null
    }
}
