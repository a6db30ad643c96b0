/*
 * Draws a separator as a PLYSeparator. setup sizes it with the thickness across the line and the
 * style length along it, then paints the style color as its background.
 */
package io.fenteno.views.template.children

import android.content.Context
import android.view.ViewGroup
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.parseColor
import io.fenteno.views.px
import io.fenteno.views.template.models.Separator
import io.fenteno.views.template.views.PLYSeparator
import kotlin.math.roundToInt

internal class SeparatorView(override val context: Context, override val component: Separator) : ChildView<Separator>(context, component) {
    override val view: PLYSeparator = PLYSeparator(context)

    override fun setup(parent: ViewGroup) {
        super.setup(parent)

        val thickness: Float? = component.style().thickness
        val height = -1
        val width = -1

        // Only an explicit false makes the line vertical; null and true both give a horizontal
        // line.
        if (component.isHorizontal == false) {
            view.layoutParams = ViewGroup.LayoutParams(
                if (thickness != null) px(thickness).roundToInt() else px(1),
                if (component.style().height != null) view.computeHeight(component.style().height, height) else height
            )
        } else {
            view.layoutParams = ViewGroup.LayoutParams(
                if (component.style().width != null) view.computeWidth(component.style().width, width) else width,
                if (thickness != null) px(thickness).roundToInt() else px(1)
            )
        }

        // When the style has no color, the background is left unset.
        component.style().color?.let { color ->
            view.setBackgroundColor(color.parseColor())
        }
    }
}
