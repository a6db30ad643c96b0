package io.fenteno.views.template.containers

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.getComponentView
import io.fenteno.views.template.models.HStack
import io.fenteno.views.template.models.Stack

/**
 * Lays out its components one after the other, side by side for an hstack and one below the other
 * for a vstack.
 */
internal class StackView(override val context: Context, override val component: Stack) : ContainerView<Stack>(context, component) {
    private val horizontal = component is HStack

    override val view: LinearLayout = LinearLayout(context).apply {
        orientation = if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
    }

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        // Deferred like the other containers, so the children are built once this view is placed.
        view.post { c(this) }
    }

    companion object {
        // Rebuilds the child views from the stack's components. Each keeps the size its own setup
        // gave it, else the size of its style; one that expands to fill shares the space left along
        // the stack, and across the stack it is placed by its alignment.
        @JvmStatic
        fun c(stackView: StackView) {
            val horizontal = stackView.horizontal
            stackView.view.removeAllViews()
            stackView.component.components().forEach { child ->
                val childView = stackView.view.getComponentView(child) ?: return@forEach
                val componentView = childView.componentView
                val fill = child.expandToFill == true
                val width = componentView.layoutParams?.width
                    ?: componentView.computeWidth(child.style().width, if (horizontal) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT)
                val height = componentView.layoutParams?.height
                    ?: componentView.computeHeight(child.style().height)
                val params = if (horizontal) {
                    LinearLayout.LayoutParams(if (fill) 0 else width, height, if (fill) 1f else 0f).apply {
                        gravity = when (child.style().vAlign) {
                            "top" -> Gravity.TOP
                            "bottom" -> Gravity.BOTTOM
                            else -> Gravity.CENTER_VERTICAL
                        }
                    }
                } else {
                    LinearLayout.LayoutParams(width, if (fill) 0 else height, if (fill) 1f else 0f).apply {
                        gravity = when (child.style().hAlign) {
                            "left", "leading" -> Gravity.START
                            "right", "trailing" -> Gravity.END
                            else -> Gravity.CENTER_HORIZONTAL
                        }
                    }
                }
                componentView.layoutParams = params
                stackView.addChild(childView)
            }
        }
    }
}
