/*
 * Builds a debug screen that makes sure the analytics singleton exists, wires the two debug
 * buttons to listeners, and shows the app's version name and whether ads are enabled. Nothing is
 * stored beyond the views themselves.
 */
package com.selrivio.ads_module.debug

import android.content.pm.PackageInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import analytics.Analytics
import com.selrivio.ads_module.R
import debugmenu.DebugClickListener

class DebugActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_debug_activity)
        // Make sure the analytics singleton exists
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        val context = this@DebugActivity
        // Both buttons use the same listener type and differ only by the integer, 0 for ads and 1
        // for analytics; the !! throws if the layout lacks either id.
        findViewById<View>(R.id.debug_ads)!!.setOnClickListener(DebugClickListener(context, 0))
        findViewById<View>(R.id.debug_analytics)!!
            .setOnClickListener(DebugClickListener(context, 1))

        // getPackageInfo can throw when the package name is not found; the failure is only logged,
        // so the version view keeps its layout text.
        try {
            val packageInfo: PackageInfo = applicationContext.packageManager.getPackageInfo(
                applicationContext.packageName, 0
            )
            val version = packageInfo.versionName
            findViewById<TextView>(R.id.app_version)!!.text = "Version Name = $version"
        } catch (e: Exception) {
            Log.e("DebugActivity", "e = " + e.message)
        }
        // Comes from a boolean resource, so it shows the built configuration rather than anything
        // changed at runtime.
        findViewById<TextView>(R.id.ads_enabled)!!.text =
            if (resources.getBoolean(R.bool.ads_enabled)) "True" else "False"
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
