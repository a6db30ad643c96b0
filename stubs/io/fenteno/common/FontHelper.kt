// Stand-in for the paywall SDK (not served): fonts of template labels, by weight name or by a family the device has.
package io.fenteno.common

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

object FontHelper {
    private fun weightOf(weight: String): Int = when (weight) {
        "thin" -> 100
        "light" -> 300
        "medium" -> 500
        "semibold" -> 600
        "bold" -> 700
        "heavy", "black" -> 900
        else -> 400
    }

    fun getTypeFace(weight: String, view: TextView): Typeface =
        Typeface.create(view.typeface, weightOf(weight), weight == "italic")

    fun getTypeFaceBeforeAndroidP(weight: String, view: TextView): Typeface = Typeface.create(
        view.typeface,
        when {
            weight == "italic" -> Typeface.ITALIC
            weightOf(weight) >= 600 -> Typeface.BOLD
            else -> Typeface.NORMAL
        }
    )

    suspend fun applyFont(name: String, context: Context): Typeface? = Typeface.create(name, Typeface.NORMAL)
}
