// Stand-in for the paywall SDK (not served): the base of every template view: it draws the component's style for its state (background, gradient, border, corners, alpha, bounds) and runs the component's actions when it is tapped.
package io.fenteno.views.template.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import io.fenteno.ext.ActionType
import io.fenteno.ext.ComponentState
import io.fenteno.ext.PLYPresentationAction
import io.fenteno.ext.PLYPresentationActionParameters
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.parseColor
import io.fenteno.views.px
import io.fenteno.views.template.PLYViewController
import io.fenteno.views.template.models.Action
import io.fenteno.views.template.models.Component
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import util.KeyValuePair
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

internal abstract class FentenoView<T : Component>(context: Context, component: T) : CoroutineScope {
    abstract val context: Context
    abstract val component: T
    abstract val componentView: View

    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    var isSetup = false
        private set

    /** The state the component had before its last change. */
    var previousState: ComponentState? = null
        private set

    // Bounds from the style; 0 means none
    val componentMinWidth: Int get() = componentView.computeWidth(component.style().minWidth, 0)
    val componentMaxWidth: Int get() = componentView.computeWidth(component.style().maxWidth, 0)
    val componentMinHeight: Int get() = componentView.computeHeight(component.style().minHeight, 0)
    val componentMaxHeight: Int get() = componentView.computeHeight(component.style().maxHeight, 0)

    open fun setup(parent: ViewGroup) {
        isSetup = true
        if (component.actions().isNotEmpty()) {
            componentView.setOnClickListener {
                launch { component.actions().forEach { startAction(it) } }
            }
        }
        draw()
    }

    open fun draw() {
        val style = component.style()
        val colors = style.backgroundGradient?.colors?.map { it.parseColor() }
        val background = GradientDrawable()
        if (colors != null && colors.size >= 2) {
            background.colors = colors.toIntArray()
            background.orientation = when (((style.backgroundGradient?.angle ?: 90f).roundToInt() % 360 + 360) % 360) {
                0 -> GradientDrawable.Orientation.LEFT_RIGHT
                180 -> GradientDrawable.Orientation.RIGHT_LEFT
                270 -> GradientDrawable.Orientation.BOTTOM_TOP
                else -> GradientDrawable.Orientation.TOP_BOTTOM
            }
        } else {
            background.setColor(style.backgroundColor.parseColor())
        }
        style.cornerRadius?.let { background.cornerRadius = px(it) }
        style.borderWidth?.let { width -> background.setStroke(px(width).roundToInt(), style.borderColor.parseColor()) }
        if (style.backgroundColor != null || colors != null || style.borderWidth != null) {
            componentView.background = background
            componentView.clipToOutline = style.cornerRadius != null
        }
        componentView.alpha = style.alpha ?: 1f
        componentView.minimumWidth = componentMinWidth
        componentView.minimumHeight = componentMinHeight
    }

    /** Once laid out, a width or height given as a share is taken of the parent's size. */
    open fun applyDimensionsConstraints() {
        val parent = componentView.parent as? View ?: return
        val params = componentView.layoutParams ?: return
        component.style().width?.let { params.width = componentView.computeWidth(it, params.width, parent.width) }
        component.style().height?.let { params.height = componentView.computeHeight(it, params.height, parent.height) }
        componentView.layoutParams = params
    }

    open fun updateState(state: ComponentState, actionType: ActionType? = null) {
        previousState = component.state
        component.state = state
        if (isSetup) draw()
    }

    open fun onDestroy() {
        job.cancel()
    }

    open fun onDisplayed() {}

    open fun onHidden() {}

    /** On TV a focused component runs its actions, as a tap does elsewhere. */
    fun handleFocusForTv(component: Component) {
        componentView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) launch { component.actions().forEach { startAction(it) } }
        }
    }

    suspend fun startAction(action: Action) {
        when (action.type) {
            ActionType.select_plan -> PLYViewController.applySelectedForPlan(component, action.planVendorId)
            ActionType.select_presentation -> PLYViewController.applySelectedForPresentation(component, action.presentationVendorId)
            ActionType.open_presentation -> PLYViewController.processAction(
                PLYPresentationAction.OPEN_PRESENTATION, PLYPresentationActionParameters(presentation = action.presentationVendorId)
            )
            ActionType.open_placement -> PLYViewController.processAction(
                PLYPresentationAction.OPEN_PLACEMENT, PLYPresentationActionParameters(placement = action.placementVendorId)
            )
            ActionType.navigate -> PLYViewController.processAction(
                PLYPresentationAction.NAVIGATE, PLYPresentationActionParameters(url = action.url?.let { Uri.parse(it) }, title = action.title ?: "")
            )
            ActionType.purchase -> {
                val plan = PLYViewController.getPlanToPurchase(action.planVendorId) ?: return
                PLYViewController.viewWithAction = KeyValuePair(this, component.state)
                PLYViewController.processAction(PLYPresentationAction.PURCHASE, PLYPresentationActionParameters(plan = plan))
            }
            ActionType.restore -> PLYViewController.processAction(PLYPresentationAction.RESTORE, PLYPresentationActionParameters())
            null -> {}
        }
    }
}
