/*
 * Base for template views that hold child template views: it keeps an ordered list of children,
 * puts their Android views into the subclass's `view`, and passes destroy, displayed, hidden,
 * label and state calls down the tree. Each lifecycle call runs on the container itself first and
 * then on each child. `setup` turns on right-to-left layout when needed, and on TV it turns off
 * clipping so children may draw outside the container's bounds.
 */
package io.fenteno.views.template.containers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.fenteno.common.getDeviceType
import io.fenteno.ext.ActionType
import io.fenteno.ext.ComponentState
import io.fenteno.views.isRightToLeft
import io.fenteno.views.template.PLYViewController
import io.fenteno.views.template.children.LabelView
import io.fenteno.views.template.models.Component
import io.fenteno.views.template.views.FentenoView

internal abstract class ContainerView<T : Component>(context: Context, component: T) : FentenoView<T>(context, component) {

    /**
     * Children in the order they were added; `addChild` never stores the same child twice.
     */
    private val childViews: MutableList<FentenoView<*>> = mutableListOf()
    val children: MutableList<FentenoView<*>> get() = childViews
    abstract override val context: Context
    abstract override val component: T
    abstract val view: ViewGroup

    override val componentView: View
        get() = view

    /**
     * Nested containers are also registered with PLYViewController. If a wrapper `container` is
     * given and not yet attached, the wrapper is added instead of the child's view. Otherwise the
     * child's view is added only when it has no parent, so calling this again for an attached
     * child does not add it to the group a second time.
     */
    fun addChild(child: FentenoView<*>, container: ViewGroup? = null) {
        if (child is ContainerView<*>)
            PLYViewController.addContainer(child)

        if (container != null && container.parent == null)
            view.addView(container)
        else if (child.componentView.parent == null)
            view.addView(child.componentView)

        if (!childViews.contains(child))
            childViews.add(child)
    }

    override fun onDestroy() {
        super.onDestroy()
        childViews.forEach { it.onDestroy() }
    }

    override fun onDisplayed() {
        super.onDisplayed()
        childViews.forEach { it.onDisplayed() }
    }

    override fun onHidden() {
        super.onHidden()
        childViews.forEach { it.onHidden() }
    }

    override fun setup(parent: ViewGroup) {
        super.setup(parent)

        if (isRightToLeft())
            view.layoutDirection = ViewGroup.LAYOUT_DIRECTION_RTL

        if (context.getDeviceType() == "TV") {
            (view as? ViewGroup)?.let {
                it.clipChildren = false
                it.clipToPadding = false
            }
        }
    }

    /**
     * Recurses through nested containers and refreshes only LabelView leaves; other child types
     * are skipped.
     */
    fun updateLabels() {
         childViews.forEach {
            if (it is ContainerView<*>) {
                it.updateLabels()
            } else if (it is LabelView) {
                it.updateText()
            }
         }
    }

    override fun updateState(state: ComponentState, actionType: ActionType?) {
        super.updateState(state, actionType)

        // A select_presentation action stops at a container whose main action is select_plan,
        // purchase or restore. Its own state is still updated by super, but its children keep
        // their current state.
        if (
            actionType == ActionType.select_presentation &&
            component.hasMainAction(
                ActionType.select_plan,
                ActionType.purchase,
                ActionType.restore)
            ) {
            return
        }

        childViews.forEach {
            it.updateState(state, actionType)
        }
    }
}
