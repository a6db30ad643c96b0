/*
 * Reserves blank room for a spacer component. setup sizes it from the style, where a single size
 * value overrides both width and height.
 */
package io.fenteno.views.template.children

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.template.models.Spacer

internal class SpaceView(override val context: Context, override val component: Spacer) : ChildView<Spacer>(context, component) {
    /**
     * True when the style sets any color or gradient. Then a plain View is used, which can show a
     * background; otherwise a Space, which never draws, is used. It must stay a getter because the
     * initializer of view reads it.
     */
    private val hasToDraw: Boolean
        get() {
            return (component.style().backgroundColor != null
                    || component.style().backgroundGradient != null
                    || component.style().color != null
                    || component.style().borderColor != null
                    || component.style().selectedColor != null
                    || component.style().unSelectedColor != null)

        }

    /**
     * Chosen once at construction, so style changes made later do not switch between View and
     * Space.
     */
    override val view: View =
        if (hasToDraw) View(context) else Space(context)


    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        // With a size set, width and height come from the same value, so size 16 gives a square;
        // otherwise each axis uses its own style field.
        val width = if (component.style().size != null) view.computeWidth(component.style().size) else view.computeWidth(component.style().width)
        val height = if (component.style().size != null) view.computeHeight(component.style().size) else view.computeHeight(component.style().height)

        view.layoutParams = ViewGroup.LayoutParams(width, height)
    }

}
