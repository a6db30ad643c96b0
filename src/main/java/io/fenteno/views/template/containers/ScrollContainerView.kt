/*
 * Shows a scroll component's single child inside a vertical NestedScrollView or a
 * HorizontalScrollView, chosen from the direction given at construction. `setup` sizes the scroll
 * view from the component style, filling the parent when no size is set, hides both scrollbars,
 * and posts `setupLambda`. That posted step turns on fillViewport, builds the child's template
 * view (an empty Frame when the component has no child), sets the child's layout params, and adds
 * it through `addChild`.
 */
package io.fenteno.views.template.containers

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.core.widget.NestedScrollView
import io.fenteno.common.getScreenHeight
import io.fenteno.ext.Direction
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.getComponentView
import io.fenteno.views.isRightToLeft
import io.fenteno.views.template.models.Frame
import io.fenteno.views.template.models.Scroll
import io.fenteno.views.template.views.FentenoView

internal class ScrollContainerView(
    override val context: Context,
    private val direction: Direction,
    override val component: Scroll
) : ContainerView<Scroll>(context, component) {
    /**
     * Only `Direction.vertical` gives vertical scrolling; every other direction value scrolls
     * horizontally.
     */
    override val view: FrameLayout =
        when (direction) {
            Direction.vertical -> NestedScrollView(context, null)
            else -> HorizontalScrollView(context)
        }

    /**
     * For vertical scrolling, the child fills the width, and its height comes from its style,
     * computed against the screen height and wrapping content when unset. For horizontal
     * scrolling, it wraps its width and fills the height.
     */
    private fun computeChildLayoutParams(parent: ViewGroup, viewControllerComponent: FentenoView<*>) : FrameLayout.LayoutParams {
        return when(view) {
            is NestedScrollView -> {
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    parent.computeHeight(
                        viewControllerComponent.component.style().height,
                        default = FrameLayout.LayoutParams.WRAP_CONTENT,
                        target = context.getScreenHeight()
                    )
                )
            }
            else -> FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        view.layoutParams = ViewGroup.LayoutParams(
            view.computeWidth(component.style().width, ViewGroup.LayoutParams.MATCH_PARENT),
            view.computeHeight(component.style().height, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        view.isVerticalScrollBarEnabled = false
        view.isHorizontalScrollBarEnabled = false

        view.post { setupLambda(this@ScrollContainerView) }
    }

    companion object {
        @JvmStatic
        fun c(scrollContainerView: ScrollContainerView) = setupLambda(scrollContainerView)

        // Creates the scrolled child view once the scroll view is attached
        private fun setupLambda(scrollContainerView: ScrollContainerView) {
            if (isRightToLeft()) {
                scrollContainerView.view.layoutDirection = ViewGroup.LAYOUT_DIRECTION_RTL
            }
            val component: FentenoView<*>? = when(scrollContainerView.view) {
                is NestedScrollView -> {
                    (scrollContainerView.view as NestedScrollView).isFillViewport = true
                    scrollContainerView.view.getComponentView(scrollContainerView.component.child ?: Frame())
                }
                is HorizontalScrollView -> {
                    (scrollContainerView.view as HorizontalScrollView).isFillViewport = true
                    scrollContainerView.view.getComponentView(scrollContainerView.component.child ?: Frame())
                }
                else -> null
            }
            component?.let { componentView ->
                val parent = componentView.componentView as? ViewGroup ?: scrollContainerView.view
                componentView.componentView.layoutParams = scrollContainerView.computeChildLayoutParams(parent, componentView)
                // The new child view has no parent yet, so `addChild` attaches it to the scroll
                // view and records it as a child.
                scrollContainerView.addChild(componentView)
            }
        }
    }
}
