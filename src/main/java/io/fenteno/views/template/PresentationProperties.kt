/*
 * Tracks the container views built for one presentation and switches them between selected and
 * normal state when a plan or presentation is chosen. The constructor counts the containers
 * expected from the component tree. addContainer registers views as they appear and notifies
 * PLYViewController when the count reaches about 95% of that figure. The apply methods pick
 * matching and non-matching views by the first action of each set-up container and its children,
 * then update their states on the main dispatcher and pass the id to carousels. restoreState
 * clears the remembered ids and sends them back through PLYViewController so the selection is
 * applied again.
 */
package io.fenteno.views.template

import io.fenteno.ext.ActionType
import io.fenteno.ext.ComponentState
import io.fenteno.ext.PLYEvent
import io.fenteno.models.PLYInternalPresentation
import io.fenteno.views.template.containers.CarouselView
import io.fenteno.views.template.containers.ContainerView
import io.fenteno.views.template.models.Carousel
import io.fenteno.views.template.models.Component
import io.fenteno.views.template.models.ParentComponent
import io.fenteno.views.template.models.Scroll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

internal data class PresentationProperties (
    val presentation: PLYInternalPresentation,
    val containers: MutableList<ContainerView<*>> = mutableListOf(),
    var selectedPlanId: String? = null,
    var selectedPresentationId: String? = null
) {

    /**
     * Expected container count, filled once by init from the presentation root and compared in
     * addContainer.
     */
    private var numberOfContainers = 0
    /**
     * Each ParentComponent and each Scroll adds one. A Carousel counts itself, but its descendants
     * are not visited, and other leaves add nothing. Example: a root parent holding a Scroll whose
     * child is a Carousel gives 3.
     */
    private fun countNumberOfContainers(root: Component?) {
        root ?: return
        if (root is ParentComponent) {
            numberOfContainers++
            if (root is Carousel) {
                return
            }
            root.components().forEach { countNumberOfContainers(it) }
        } else if (root is Scroll) {
            numberOfContainers++
            countNumberOfContainers(root.child)
        }
    }

    /**
     * Copies the list before filtering, so later additions do not change the result; only views
     * with isSetup true take part in any state change.
     */
    private fun containersSetup() = containers.toList().filter { it.isSetup }

    init {
        // Runs after numberOfContainers is set to 0, so the tree count is in place before any
        // addContainer call.
        countNumberOfContainers(presentation.root)
    }

    private fun hasComponent(component: Component?): Boolean {
        // A null component is treated as present, so callers without a source view are not
        // filtered out.
        if (component == null) return true
        val container = containersSetup().firstOrNull { it.component == component }
        val childContainer = containersSetup().flatMap { it.children }.firstOrNull { view -> view.component == component }
        // True when the component belongs to a set-up container or to any child of one.
        return !(container == null && childContainer == null)
    }

    /**
     * Returns to normal the views whose first action targets the given plan, plus purchase actions
     * with no plan id, which match any plan.
     */
    private fun removeSelectedForPlan(planVendorId: String?) {
        val childContainers = containersSetup().flatMap { it.children }
            .filter { variantStateContainer ->
                val action = variantStateContainer.component.actions().firstOrNull()
                action?.planVendorId == planVendorId || (action?.type == ActionType.purchase && action.planVendorId == null)
            }

        val containers = containersSetup().filter { containerView ->
            val action = containerView.component.actions().firstOrNull()
            action?.planVendorId == planVendorId || (action?.type == ActionType.purchase && action.planVendorId == null)
        }

        childContainers.forEach {
            it.updateState(ComponentState.normal)
        }

        containers.forEach {
            it.updateState(ComponentState.normal)
        }
    }

    /**
     * Mirrors removeSelectedForPlan, keyed on presentationVendorId; open_presentation actions with
     * no id match any presentation.
     */
    private fun removeSelectedForPresentation(presentationVendorId: String?) {
        val childContainers = containersSetup().flatMap { it.children }
            .filter { variantStateContainer ->
                val action = variantStateContainer.component.actions().firstOrNull()
                action?.presentationVendorId == presentationVendorId || (action?.type == ActionType.open_presentation && action.presentationVendorId == null)
            }

        val containers = containersSetup().filter { containerView ->
            val action = containerView.component.actions().firstOrNull()
            action?.presentationVendorId == presentationVendorId || (action?.type == ActionType.open_presentation && action.presentationVendorId == null)
        }

        childContainers.forEach {
            it.updateState(ComponentState.normal)
        }

        containers.forEach {
            it.updateState(ComponentState.normal)
        }
    }

    fun addContainer(containerView: ContainerView<*>) {
        // Duplicates are ignored, so the count grows only on new views.
        if (!containers.contains(containerView)) {
            containers.add(containerView)
            // The threshold is 95% of the expected count, rounded: 20 expected fires at 19, and 10
            // expected (9.5 rounds up) fires at 10. Because the test is equality, it fires only
            // when the count hits that exact value, and never when 0 containers were expected.
            if (containers.count() == numberOfContainers.times(0.95).roundToInt()) {
                PLYViewController.onContainersLoaded()
            }
        }
    }

    suspend fun applyDimensionsConstraints() {
        // Applies each set-up container's constraints on the main dispatcher.
        withContext(Dispatchers.Main) {
            containersSetup().forEach { it.applyDimensionsConstraints() }
        }
    }

    suspend fun applySelectedForPlan(component: Component?, planVendorId: String, reset: Boolean) {

        // Selecting the current plan again does nothing, so a caller that needs to reapply the
        // same id must clear selectedPlanId first, as restoreState does.
        if (selectedPlanId == planVendorId) return
        // Ignores components that no set-up container or child owns.
        if (!hasComponent(component)) return

        val previousPlanId = selectedPlanId
        selectedPlanId =  planVendorId
        // The global selected plan is updated before any view changes state.
        PLYEvent.selectedPlan = planVendorId

        // list of item to remove state selected
        val removeContainers = if(!reset) emptyList() else containersSetup().filter { containerView ->
            val action = containerView.component.actions().firstOrNull()
            (action?.planVendorId != null) && (action.planVendorId != planVendorId)
        }
        // With reset, every view whose first action names another plan goes back to normal.
        // Without reset, only views tied to the previous plan are cleared, through
        // removeSelectedForPlan.
        val removeChildContainers = if(!reset) emptyList() else containersSetup().flatMap { it.children }.filter { variantStateContainer ->
            val action = variantStateContainer.component.actions().firstOrNull()
            (action?.planVendorId != null) && (action.planVendorId != planVendorId)
        }
        // Carousels are told the plan id directly, in addition to any state change they receive as
        // containers.
        val carousels = containersSetup().filterIsInstance<CarouselView>()
        val childContainers = containersSetup()
            .flatMap { it.children }
            .filter { variantStateContainer ->
                val action = variantStateContainer.component.actions().firstOrNull()
                action?.planVendorId == planVendorId || (action?.type == ActionType.purchase && action.planVendorId == null)
            }

        val containers = containersSetup().filter { containerView ->
            val action = containerView.component.actions().firstOrNull()
            action?.planVendorId == planVendorId || (action?.type == ActionType.purchase && action.planVendorId == null)
        }

        coroutineScope {

            // Clearing the previous plan runs as a separate child coroutine; coroutineScope
            // returns only after both it and the block below have finished.
            launch(Dispatchers.Main) {
                if(!reset) {
                    previousPlanId?.let {
                        removeSelectedForPlan(it)
                    }
                }
            }

            // Removals run first, then matching children and containers are marked selected with
            // select_plan, and carousels are told the plan last.
            withContext(Dispatchers.Main) {
                removeContainers.forEach { containerView ->
                    containerView.updateState(ComponentState.normal)
                }
                removeChildContainers.forEach { variantStateContainer ->
                    variantStateContainer.updateState(ComponentState.normal)
                }
                childContainers.forEach { variantStateContainer ->
                    variantStateContainer.updateState(ComponentState.selected, ActionType.select_plan)
                }
                containers.forEach { containerView ->
                    containerView.updateState(ComponentState.selected, ActionType.select_plan)
                }
                carousels.forEach { carouselView -> carouselView.selectedPlan(planVendorId) }
            }
        }
    }

    suspend fun applySelectedForPresentation(component: Component?, presentationVendorId: String, reset: Boolean) {

        // Same guard as for plans: an unchanged presentation id returns at once.
        if (selectedPresentationId == presentationVendorId) return
        if (!hasComponent(component)) return

        val previousPresentationId = selectedPresentationId
        selectedPresentationId = presentationVendorId

        // With reset, only top-level containers naming another presentation are cleared; children
        // are not in this list.
        val removeContainers = if(!reset) emptyList() else containersSetup().filter { containerView ->
            val action = containerView.component.actions().firstOrNull()
            (action?.presentationVendorId != null) && (action.presentationVendorId != presentationVendorId)
        }
        val carousels = containersSetup().filterIsInstance<CarouselView>()
        // Declared as local functions so the match can be computed again after the wait below and
        // pick up views set up in the meantime.
        fun matchingChildContainers() = containersSetup()
            .flatMap { it.children }
            .filter { variantStateContainer ->
                val action = variantStateContainer.component.actions().firstOrNull()
                action?.presentationVendorId == presentationVendorId || (action?.type == ActionType.open_presentation && action.presentationVendorId == null)
            }
        fun matchingContainers() = containersSetup().filter { containerView ->
            val action = containerView.component.actions().firstOrNull()
            action?.presentationVendorId == presentationVendorId || (action?.type == ActionType.open_presentation && action.presentationVendorId == null)
        }
        var childContainers = matchingChildContainers()
        var containers = matchingContainers()

        // Wait briefly when no view matches the presentation yet
        if (childContainers.isEmpty() && containers.isEmpty()) {
            // Retries once after 500 ms. If still nothing matches, only the removals and the
            // carousel notification take effect.
            delay(500)
            childContainers = matchingChildContainers()
            containers = matchingContainers()
        }

        coroutineScope {

            launch(Dispatchers.Main) {
                if(!reset) {
                    previousPresentationId?.let {
                        removeSelectedForPresentation(it)
                    }
                }
            }

            // States change in the same order as for plans, tagged select_presentation.
            withContext(Dispatchers.Main) {
                removeContainers.forEach { containerView ->
                    containerView.updateState(ComponentState.normal)
                }
                childContainers.forEach { variantStateContainer ->
                    variantStateContainer.updateState(ComponentState.selected, ActionType.select_presentation)
                }
                containers.forEach { containerView ->
                    containerView.updateState(ComponentState.selected, ActionType.select_presentation)
                }
                carousels.forEach { carouselView -> carouselView.selectedPresentation(presentationVendorId)}
            }
        }
    }

    /**
     * Lifecycle calls reach only set-up containers; views not yet set up are skipped.
     */
    fun onDestroy() {
        containersSetup().forEach { it.onDestroy() }
    }

    fun onDisplayed() {
        containersSetup().forEach { it.onDisplayed() }
    }

    fun onHidden() {
        containersSetup().forEach { it.onHidden() }
    }

    suspend fun restoreState() {
        // Re-apply the selected plan through the view controller
        val planId = selectedPlanId
        selectedPlanId = null
        // planId may be null here and is passed on unchanged with reset set to true, so views
        // naming any other plan are cleared.
        PLYViewController.applySelectedForPlan(null, planId, true)

        // Re-apply the selected presentation through the view controller
        val presentationId = selectedPresentationId
        selectedPresentationId = null
        // Reapplies the presentation after the plan, also with reset.
        PLYViewController.applySelectedForPresentation(null, presentationId, true)
        withContext(Dispatchers.Main){
            // Only the most recently added listener is asked to restore, on the main dispatcher.
            PLYViewController.listeners.lastOrNull()?.restoreState()
        }
    }

    /**
     * Requests focus on the first set-up container whose first action is select_presentation, then
     * on the first such child. When both exist, the child's request is made last.
     */
    fun setupFocus() {
        val container = containersSetup().filter { container -> container.component.actions().isNotEmpty() }
        container.firstOrNull {
            it.component.actions().firstOrNull()?.type == ActionType.select_presentation
        }?.componentView?.requestFocus()

        val childContainers = containersSetup().flatMap { it.children }
        val childContainer = childContainers.filter { container -> container.component.actions().isNotEmpty() }
        childContainer.firstOrNull {
            it.component.actions().firstOrNull()?.type == ActionType.select_presentation
        }?.componentView?.requestFocus()
    }
}
