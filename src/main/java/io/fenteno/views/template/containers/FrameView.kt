/*
 * Stacks a frame component's children over one another inside a PLYFrameLayout and places each one
 * with a ConstraintSet. `setup` applies the size limits and then posts `setupLambda`, which clears
 * the layout and rebuilds one view per child component. It records in `componentsWithViews` the
 * components that actually got a view, and sets alignment, size, min/max bounds, aspect ratio,
 * alpha and visibility for each. `draw` posts `drawLambda`, which only reapplies alpha. That step
 * pairs `componentsWithViews[index]` with the layout's child at the same index, so it depends on
 * the rebuild having run and on both lists keeping the same order.
 */
package io.fenteno.views.template.containers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import io.fenteno.common.getDeviceType
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.getComponentView
import io.fenteno.views.isRightToLeft
import io.fenteno.views.template.models.Component
import io.fenteno.views.template.models.Frame
import io.fenteno.views.template.models.Image
import io.fenteno.views.template.models.Stack
import io.fenteno.views.template.models.Video
import io.fenteno.views.template.views.PLYFrameLayout
import io.fenteno.views.template.views.FentenoView

internal class FrameView(override val context: Context, override val component: Frame) : ContainerView<Frame>(context, component) {
    companion object {
        // Re-applies the alpha of each child component to its view
        private fun drawLambda(frameView: FrameView) {
            // Cloning the current constraints keeps every other setting, so applying the set
            // changes only alpha; children that are not FentenoView instances are skipped.
            val set = ConstraintSet()
            set.clone(frameView.view)
            frameView.componentsWithViews.forEachIndexed { index, component ->
                frameView.view.getChildAt(index)?.let { child ->
                    if (child is FentenoView<*>) {
                        set.getConstraint(child.componentView.id).propertySet.alpha = component.style().alpha ?: 1f
                    }
                }
            }

            set.applyTo(frameView.view)
        }

        // Rebuilds the child views and their constraints from the frame's components
        private fun setupLambda(frameView: FrameView) {
            if (isRightToLeft()) {
                frameView.view.layoutDirection = ViewGroup.LAYOUT_DIRECTION_RTL
            }
            val set = ConstraintSet()
            set.clone(frameView.view)

            // Clearing both the views and the component list first means that running setup again
            // rebuilds from scratch instead of adding to what is already there.
            frameView.view.removeAllViews()
            frameView.componentsWithViews.clear()
            frameView.component.components().forEach { child ->
                frameView.view.getComponentView(child)?.let { componentView ->
                    if (componentView.componentView.id == View.NO_ID) componentView.componentView.id = View.generateViewId()
                    frameView.addChild(componentView)
                    frameView.componentsWithViews.add(child)

                    frameView.applyConstraintsToChild(set, componentView.componentView, child)
                    set.getConstraint(componentView.componentView.id).layout.widthMin = componentView.componentView.minimumWidth
                    // A max of zero or less means no cap, so the ConstraintSet limit is set only
                    // for positive values; the same rule applies to height below.
                    if (componentView.componentMaxWidth > 0) set.getConstraint(componentView.componentView.id).layout.widthMax = componentView.componentMaxWidth
                    set.getConstraint(componentView.componentView.id).layout.heightMin = componentView.componentView.minimumHeight
                    if (componentView.componentMaxHeight > 0) set.getConstraint(componentView.componentView.id).layout.heightMax = componentView.componentMaxHeight

                    // For example, a proportion of 1.5 becomes the ratio "1.5:1", which makes the
                    // width 1.5 times the height; zero, negative or missing values leave the ratio
                    // unset.
                    child.style().proportion?.let { proportion ->
                        if (proportion > 0)
                            set.getConstraint(componentView.componentView.id).layout.dimensionRatio = "${proportion}:1"
                    }

                    set.getConstraint(componentView.componentView.id).propertySet.alpha = child.style().alpha ?: 1f
                    // An alpha of exactly 0 makes the child GONE rather than merely transparent,
                    // so it takes up no layout space.
                    set.getConstraint(componentView.componentView.id).propertySet.visibility = frameView.getVisibilityOfChild(child)
                }
            }

            set.applyTo(frameView.view)
        }
    }

    override val view: PLYFrameLayout = PLYFrameLayout(context)

    // Components that received a view in the last rebuild, in child order
    private val componentsWithViews = mutableListOf<Component>()


    private fun getVisibilityOfChild(childComponent: Component) : Int {
        return if ((childComponent.style().alpha ?: 1f) == 0f) View.GONE else View.VISIBLE
    }

    private fun applyConstraintsToChild(set: ConstraintSet, childView: View, childComponent: Component) {

        // In every horizontal case the width comes from `width`, falling back to `maxWidth`, and
        // is passed to `computeWidth`; the cases differ only in which parent edges the child is
        // connected to and in the default size.
        when (childComponent.style().hAlign) {
            "left", "leading" -> {
                set.connect(childView.id, 6, 0, 6)
                set.constrainWidth(childView.id, childView.computeWidth(childComponent.style().width ?: childComponent.style().maxWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT))
            }
            "center", "middle" -> {
                set.connect(childView.id, 6, 0, 6)
                set.connect(childView.id, 7, 0, 7)
                set.constrainWidth(childView.id, childView.computeWidth(childComponent.style().width ?: childComponent.style().maxWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT))
            }
            "right", "trailing" -> {
                set.connect(childView.id, 7, 0, 7)
                set.constrainWidth(childView.id, childView.computeWidth(childComponent.style().width ?: childComponent.style().maxWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT))
            }
            else -> {
                set.connect(childView.id, 6, 0, 6)
                set.connect(childView.id, 7, 0, 7)
                // With no alignment given, the child is connected to both sides and stretches to
                // the constraints. The exception is when the frame has no style width and has not
                // been laid out yet (`view.width <= 0`); in that case it wraps its content.
                set.constrainWidth(childView.id, childView.computeWidth(childComponent.style().width ?: childComponent.style().maxWidth, if (this@FrameView.component.style().width == null && view.width <= 0) ConstraintLayout.LayoutParams.WRAP_CONTENT else ConstraintLayout.LayoutParams.MATCH_CONSTRAINT))
            }
        }

        when (childComponent.style().vAlign) {
            "top" -> {
                set.connect(childView.id, 3, 0, 3)
                set.constrainHeight(childView.id,  childView.computeHeight(childComponent.style().height ?: childComponent.style().maxHeight, default = ConstraintLayout.LayoutParams.WRAP_CONTENT, target = view.measuredHeight))
            }
            "bottom" -> {
                set.connect(childView.id, 4, 0, 4)
                set.constrainHeight(childView.id,  childView.computeHeight(childComponent.style().height ?: childComponent.style().maxHeight, default = ConstraintLayout.LayoutParams.WRAP_CONTENT, target = view.measuredHeight))
            }
            "center", "middle" -> {
                set.connect(childView.id, 3, 0, 3)
                set.connect(childView.id, 4, 0, 4)
                set.constrainHeight(childView.id,  childView.computeHeight(childComponent.style().height ?: childComponent.style().maxHeight, default = ConstraintLayout.LayoutParams.WRAP_CONTENT, target = view.measuredHeight))
            }
            else -> {
                set.connect(childView.id, 3, 0, 3)
                set.connect(childView.id, 4, 0, 4)
                // With no vertical alignment, the default height comes from
                // `getDefaultHeightForView` only when the frame has no style height; a frame with
                // an explicit height passes 0 instead.
                set.constrainHeight(childView.id,  childView.computeHeight(childComponent.style().height ?: childComponent.style().maxHeight, default = if (this@FrameView.component.style().height == null) getDefaultHeightForView(childComponent) else 0, target = view.measuredHeight))
            }
        }
    }

    // image and video children, and stacks once the frame is measured, fill the constraints by default, others wrap content
    private fun getDefaultHeightForView(child: Component) : Int {
        // For example, a Stack child whose frame still has a measured height of 0 wraps its
        // content; after the frame is measured, a rebuild makes it fill the constraints.
        return when(child) {
            is Image, is Video -> {
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            }
            is Stack -> {
                if (this.view.measuredHeight > 0) ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                else ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
            else -> {
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        if (context.getDeviceType() == "TV") {
            // On TV the base setup turned clipping off; it is turned back on when the first child
            // is an image or a video.
            if (component.components().firstOrNull() is Image || component.components().firstOrNull() is Video) {
                view.clipChildren = true
            }
        }

        view.setParams(
            componentMinWidth,
            componentMaxWidth,
            componentMinHeight,
            componentMaxHeight
        )

        // Posting delays the rebuild to a later pass of the view's message queue, so reads such as
        // `view.width` and `view.measuredHeight` happen after this setup call returns.
        view.post { setupLambda(this@FrameView) }
    }

    override fun draw() {
        super.draw()
        // Queued in the same way as setup, so the alpha refresh runs after any rebuild that was
        // already posted.
        view.post { drawLambda(this@FrameView) }
    }
}
