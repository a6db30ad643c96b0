// Stand-in for the paywall SDK (not served): what it asks of the host context (device type, hosting activity, strings, screen height, opening a PDF).
package io.fenteno.common

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri

fun Context.getDeviceType(): String {
    val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
    return if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) "TV" else "MOBILE"
}

fun Context.isTV(): Boolean = getDeviceType() == "TV"

fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Context.plyString(id: Int): String = getString(id)

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

fun Context.openPDFUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "application/pdf")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: Exception) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
