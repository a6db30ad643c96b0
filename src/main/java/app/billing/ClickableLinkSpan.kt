/*
 * A clickable text span whose click action and link styling are both picked by the integer kind,
 * with the untyped slots data and target meaning different things per kind. Kind 0 clears the
 * selection and forwards the click to a listener stored as the second element of a Pair. Kinds 1
 * and 2 open data as a link. Any other kind hands a URLSpan's url to an optional callback.
 */
package app.billing

import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import app.chat.model.ThemeUtils
import app.chat.ui3.ChatFragment
import app.ui5.EventReceiver
import com.selrivio.ads_module.R
import utils.ChatUtils

class ClickableLinkSpan(private val kind: Int, private val data: Any?, private val target: Any?) : ClickableSpan() {

    /**
     * Takes target before data and swaps them into the primary constructor's order, so the String
     * argument always lands in data.
     */
    constructor(kind: Int, target: Any?, data: String?) : this(kind, data, target)

    override fun onClick(widget: android.view.View) {
        when (kind) {
            0 -> {
                val textView = widget as TextView
                // Collapses the selection to a zero-length cursor at offset 0 before redrawing and
                // forwarding the click.
                Selection.setSelection(textView.text as Spannable, 0)
                textView.invalidate()
                ((target as Pair<*, *>).second as android.view.View.OnClickListener).onClick(textView)
            }
            1 -> {
                ChatUtils.openLink(data as String)
            }
            2 -> {
                ChatUtils.openLink(data as String)
            }
            else -> {
                // Here data must be a (String) -> Unit or null, and when it is null the click does
                // nothing; target must be a URLSpan or the cast throws.
                val callback = data as ((String) -> Unit)?
                callback?.invoke((target as URLSpan).url)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                // Kind 0 skips super, so the default link color is replaced outright; for this
                // kind data holds a TextView while target holds the Pair used on click.
                ds.color = (data as TextView).context.resources.getColor(R.color.black_30)
                ds.isUnderlineText = true
            }
            1 -> {
                super.updateDrawState(ds)
                // The color comes from the theme of the activity of the ChatFragment reached
                // through the EventReceiver in target.
                ds.color = ThemeUtils.getThemeColor(((target as EventReceiver).target as ChatFragment).activity)
                ds.isUnderlineText = true
            }
            2 -> {
                super.updateDrawState(ds)
                ds.color = Color.BLACK
                ds.isUnderlineText = true
            }
            else -> {
                super.updateDrawState(ds)
            }
        }
    }
}
