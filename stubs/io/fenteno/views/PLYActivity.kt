// Stand-in for the paywall SDK (not served): the screens it opens from a paywall: another presentation, a web page, and (on TV) a link to open elsewhere.
package io.fenteno.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.fenteno.ext.PLYPresentationDisplayMode
import io.fenteno.ext.PLYPresentationViewProperties
import io.fenteno.views.template.PLYTemplateView

class PLYActivity : AppCompatActivity() {

    data class Properties(
        val presentationId: String? = null,
        val displayMode: PLYPresentationDisplayMode = PLYPresentationDisplayMode.DEFAULT,
        val backgroundColor: String? = null,
        val progressColor: String? = null
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = Bundle().apply {
            putParcelable("properties", PLYPresentationViewProperties(presentationId = intent.getStringExtra("presentationId")))
            putString("displayMode", intent.getStringExtra("displayMode"))
            putString("backgroundColor", intent.getStringExtra("backgroundColor"))
            putString("progressColor", intent.getStringExtra("progressColor"))
        }
        setContentView(PLYTemplateView(this, arguments).apply { callbackPaywallClose = { finish() } })
    }

    companion object {
        fun newIntent(context: Context, properties: Properties): Intent =
            Intent(context, PLYActivity::class.java)
                .putExtra("presentationId", properties.presentationId)
                .putExtra("displayMode", properties.displayMode.name)
                .putExtra("backgroundColor", properties.backgroundColor)
                .putExtra("progressColor", properties.progressColor)
    }
}

class PLYWebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        setContentView(WebView(this).apply { loadUrl(intent.getStringExtra("url") ?: "about:blank") })
    }

    companion object {
        fun newIntent(context: Context, url: String, title: String): Intent =
            Intent(context, PLYWebViewActivity::class.java).putExtra("url", url).putExtra("title", title)
    }
}

class PLYTVLinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        setContentView(TextView(this).apply { text = intent.getStringExtra("url") })
    }

    companion object {
        fun newIntent(context: Context, url: String, title: String): Intent =
            Intent(context, PLYTVLinkActivity::class.java).putExtra("url", url).putExtra("title", title)
    }
}
