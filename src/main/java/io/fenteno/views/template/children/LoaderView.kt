/*
 * Shows a loader component as a PLYProgressBar. On each draw it passes the component's min and max
 * bounds and tints the indeterminate animation with the style color.
 */
package io.fenteno.views.template.children

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import io.fenteno.views.parseColor
import io.fenteno.views.template.models.Loader
import io.fenteno.views.template.views.PLYProgressBar

internal class LoaderView(override val context: Context, override val component: Loader) : ChildView<Loader>(context, component) {
    override val view: PLYProgressBar = PLYProgressBar(context)

    override fun draw() {
        super.draw()
        view.setParams(componentMinWidth, componentMaxWidth, componentMinHeight, componentMaxHeight)

        component.style().color?.let {
            // Only strings starting with "#" and at least seven characters long are used; others
            // leave the tint untouched. A parse exception falls back to gray.
            if (it.length >= 7 && it.startsWith("#")) {
                try {
                    view.indeterminateTintList = ColorStateList.valueOf(it.parseColor(Color.GRAY))
                } catch (ignored: Exception) {
                    view.indeterminateTintList = ColorStateList.valueOf(Color.GRAY)
                }
            }
        }
    }
}
