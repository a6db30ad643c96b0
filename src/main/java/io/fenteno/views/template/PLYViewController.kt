/*
 * Routes actions from paywall screens to the screen on top of a stack of registered listeners,
 * first offering each action to an app-supplied interceptor. Screens register through addListener,
 * and the last listener in the list serves as the current screen, providing `current`,
 * `currentActivity` and most callbacks. processAction sends an action to paywallActionHandler when
 * one is set, and the handler's callback decides whether continueAction runs the SDK behaviour.
 * The suspend helpers switch to the main thread before forwarding to the current screen's
 * PresentationProperties. Everything here is shared mutable state on a singleton.
 */
package io.fenteno.views.template

import android.app.Activity
import android.net.Uri
import io.fenteno.ext.ComponentState
import io.fenteno.ext.PLYAlertMessage
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.PLYPresentationAction
import io.fenteno.ext.PLYPresentationActionParameters
import io.fenteno.ext.PLYPresentationInfo
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.ext.Fenteno
import io.fenteno.managers.PLYEventManager
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYStoreManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYInternalPresentation
import io.fenteno.models.PLYPlan
import io.fenteno.views.template.containers.ContainerView
import io.fenteno.views.template.models.Component
import io.fenteno.views.template.views.FentenoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.KeyValuePair

internal object PLYViewController {

    /**
     * Each open screen implements this; only the last registered listener gets most callbacks,
     * while hideProgress is sent to every listener.
     */
    interface Listener {
        val activity: Activity?
        fun onOpenPromoCode()
        fun onRefresh()
        fun onRestore()
        fun onPurchase(plan: PLYPlan)
        fun onDisplayError(alertMessage: PLYAlertMessage)
        fun onOpenWebView(title: String, url: String)
        fun onOpenPdfFile(title: String, url: String)
        fun onOpenExternalDeepLink(url: String)
        fun onOpenPlacement(id: String)
        fun onOpenPresentation(id: String)
        fun selfClose()
        fun hideProgress()
        fun onContainersLoaded()
        fun presentation(): PLYInternalPresentation?
        fun restoreState()
        fun properties(): PresentationProperties?
    }

    var purchaseResult: PLYProductViewResult? = null

    var planToBuy: PLYPlan? = null

    var defaultCallbackResultHandler: ((PLYProductViewResult, PLYPlan?) -> Unit)? = null
    /**
     * Receives the presentation info, action, parameters and a callback; when null, processAction
     * runs actions directly.
     */
    var paywallActionHandler: ((PLYPresentationInfo, PLYPresentationAction, PLYPresentationActionParameters, (Boolean) -> Unit) -> Unit)? = null

    /**
     * Insertion order matters, because the last element is treated as the foreground screen.
     */
    private val listenerList = arrayListOf<Listener>()

    internal val listeners: List<Listener>
        get() = listenerList

    /**
     * Null when no listener is registered or when the top listener has no activity.
     */
    internal val currentActivity: Activity? get() = listenerList.lastOrNull()?.activity

    /**
     * Duplicates are ignored, so adding a listener again does not move it to the top.
     */
    fun addListener(listener: Listener) {
        if (!listenerList.contains(listener)) {
            listenerList.add(listener)
        }
    }

    fun removeListener(listener: Listener) {
        listenerList.remove(listener)
    }

    val current: PresentationProperties? get() = listenerList.lastOrNull()?.properties()

    fun addContainer(containerView: ContainerView<*>) {
        current?.addContainer(containerView)
    }

    /**
     * Runs on Main because the properties adjust views; does nothing when no screen is current.
     */
    suspend fun applyDimensionsConstraints() {
        withContext(Dispatchers.Main) {

            current?.applyDimensionsConstraints()
        }
    }

    suspend fun applySelectedForPlan(
        component: Component?,
        planVendorId: String?,
        reset: Boolean = false
    ) {
        withContext(Dispatchers.Main) {
            // A null vendor id returns from the block, so the selection is left unchanged.
            val pVendorId = planVendorId ?: return@withContext


            current?.applySelectedForPlan(component, pVendorId, reset)
        }
    }

    suspend fun applySelectedForPresentation(
        component: Component?,
        presentationVendorId: String?,
        reset: Boolean = false
    ) {
        withContext(Dispatchers.Main) {
            val pVendorId = presentationVendorId ?: return@withContext

            current?.applySelectedForPresentation(component, pVendorId, reset)
        }
    }

    /**
     * If viewWithAction is set, its view is set to normal and then back to the saved state, and
     * the pair is cleared. Otherwise every container of the current screen goes back to normal.
     */
    fun resetToNormalState() {
        viewWithAction?.let {
            val state = it.value

            it.key.updateState(ComponentState.normal)
            it.key.updateState(state)
            viewWithAction = null

        } ?: current?.containers?.forEach {
            it.updateState(ComponentState.normal)
        }

    }

    fun updateAllLabels() {
        current?.containers?.forEach { view ->
            view.updateLabels()
        }
    }

    suspend fun restoreState() {
        current?.restoreState()
    }

    /**
     * An explicit id takes precedence over the current screen's selected plan. Plans from all
     * stored products are flattened, and the first plan whose vendorId matches is recorded and
     * reported with a PurchaseTapped event. If none matches, the top screen shows ProductNotFound
     * and null is returned.
     */
    internal fun getPlanToPurchase(planVendorId: String?): PLYPlan? {
        val planId = planVendorId ?: current?.selectedPlanId
        val products = ArrayList<PLYPlan>()

        // Search for plan
        PLYManager.storage.products.forEach { product ->
            products.addAll(product.plans)
        }
        products.firstOrNull { it.vendorId == planId }?.let {

            PLYEvent.selectedPlan = it.vendorId

            PLYEventManager.newEvent(PLYEvent.PurchaseTapped())

            return it
        } ?: run {
            listenerList.lastOrNull()?.onDisplayError(PLYAlertMessage.InAppError(PLYError.ProductNotFound))
            return null
        }
    }

    private fun navigate(title: String, url: Uri?) {
        url?.toString()?.let {
            if (it.endsWith("pdf", true)) listenerList.lastOrNull()?.onOpenPdfFile(title, it)
            else if (it.startsWith("http")) listenerList.lastOrNull()?.onOpenWebView(title, it)
            else listenerList.lastOrNull()?.onOpenExternalDeepLink(it)
        }
    }

    private fun openPlacement(id: String?) {
        // A null id returns quietly, without an event or a callback.
        val placementId = id ?: return

        PLYEventManager.newEvent(PLYEvent.PlacementOpened(placementId))

        listenerList.lastOrNull()?.onOpenPlacement(placementId)
    }

    private fun openPresentation(id: String?) {
        // Falls back to the current screen's selected presentation; if both are null, nothing
        // happens.
        val presentationId = id ?: current?.selectedPresentationId ?: return

        PLYEventManager.newEvent(PLYEvent.PresentationOpened(presentationId))

        listenerList.lastOrNull()?.onOpenPresentation(presentationId)
    }

    /**
     * A view and the state to restore it to, consumed and cleared by resetToNormalState.
     */
    var viewWithAction: KeyValuePair<FentenoView<*>, ComponentState>? = null
    internal fun selfClose(all: Boolean) {
        if (all)
            // toList copies the list, so listeners that remove themselves while closing do not
            // disturb the iteration; reversing closes the top screen first.
            listenerList.toList().asReversed().forEach { it.selfClose() }
        else
            listenerList.lastOrNull()?.selfClose()
    }

    fun setupFocus() {
        current?.setupFocus()
    }

    internal fun close(all: Boolean = false) {
        // Goes through processAction so an interceptor can see and handle CLOSE.
        processAction(PLYPresentationAction.CLOSE, PLYPresentationActionParameters(closeAll = all))
    }

    fun onContainersLoaded() {
        listenerList.lastOrNull()?.onContainersLoaded()
    }

    /**
     * When `required` is true, the SDK never runs the action itself and only logs. With an
     * interceptor, the callback decides: true lets the SDK continue, false means the app handled
     * it.
     */
    fun processAction(action: PLYPresentationAction, parameters: PLYPresentationActionParameters, required: Boolean = false) {
        paywallActionHandler?.let {
            val presentation = current?.presentation

            it.invoke( PLYPresentationInfo(
                activity = currentActivity,
                contentId = PLYStoreManager.contentId,
                presentationId = presentation?.vendorId,
                placementId = presentation?.placementVendorId,
                audienceId = presentation?.audienceVendorId,
                abTestId = presentation?.abTestVendorId,
                abTestVariantId = presentation?.abTestVariantVendorId
                ), action, parameters
            ) { interceptorExecuted ->
                if (interceptorExecuted) {
                    if (required) {
                        PLYLogger.i("Cannot execute action ${action.value} as it must be handled by application")
                    } else {
                        PLYLogger.i("Executing action ${action.value} as it wasn't handled by interceptor.")

                        continueAction(action, parameters)
                    }
                } else {
                    // A purchase handled by the app is recorded as cancelled by the app, but only
                    // in a running mode that can validate transactions.
                    if (action == PLYPresentationAction.PURCHASE && Fenteno.runningMode.checkCanValidateTransaction()) {
                        PLYEventManager.newEvent(
                            PLYEvent.PurchaseCancelledByApp(
                                parameters.plan?.vendorId
                            )
                        )
                    }

                    PLYLogger.i("Interceptor executed action ${action.value}. Skipping SDK execution.")

                    // The app took over, so any spinner the SDK started is dismissed on every
                    // screen.
                    hideProgress()
                }
            }

            // Logged after the handler is invoked; if the handler calls back synchronously, this
            // line appears after the outcome logs.
            PLYLogger.i("Passing action ${action.value} to interceptor")
        } ?: run {
            if (required) {
                PLYLogger.i("Cannot execute action ${action.value} as it must be handled by application")
            } else {
                PLYLogger.d("Executing action ${action.value} as no interceptor was declared.")

                continueAction(action, parameters)
            }
        }
    }

    /**
     * Performs the SDK's own handling of an action, either without an interceptor or after the
     * interceptor passed true; actions not matched here are ignored.
     */
    internal fun continueAction(action: PLYPresentationAction, parameters: PLYPresentationActionParameters) {
        when(action) {
            PLYPresentationAction.CLOSE -> {
                selfClose(parameters.closeAll)
            }
            PLYPresentationAction.NAVIGATE -> {
                navigate(parameters.title, parameters.url)
            }
            PLYPresentationAction.PURCHASE -> {
                // Needs both a plan and a mode that validates transactions. Otherwise an error is
                // logged and the screen is reset, so a pressed button does not stay in its action
                // state.
                if (parameters.plan != null && Fenteno.runningMode.checkCanValidateTransaction()) {
                    listenerList.lastOrNull()?.onPurchase(parameters.plan)
                } else {
                    PLYLogger.e("You are currently in ${Fenteno.runningMode.name} mode that doesn't handle transactions and you don't listen to purchase action using the purchase interceptor.\nYou should do one of the following:\n- use the interceptor and handle the purchase actions\n- set Fenteno to handle transactions using one of the following mode: transactionOnly or full")
                    PLYViewController.resetToNormalState()
                }
            }
            PLYPresentationAction.RESTORE -> {
                if (Fenteno.runningMode.checkCanValidateTransaction()) {
                    listenerList.lastOrNull()?.onRestore()
                } else {
                    // Restore is skipped in modes that cannot validate transactions, and the UI is
                    // reset instead.
                    PLYViewController.resetToNormalState()
                }
            }
            PLYPresentationAction.PROMO_CODE -> listenerList.lastOrNull()?.onOpenPromoCode()
            PLYPresentationAction.OPEN_PRESENTATION -> {
                openPresentation(parameters.presentation)
            }
            PLYPresentationAction.OPEN_PLACEMENT -> {
                openPlacement(parameters.placement)
            }
            PLYPresentationAction.LOGIN -> {
                // The user must already be logged in when this runs; only then is the top screen
                // refreshed.
                if (Fenteno.isAnonymous()) {
                    PLYLogger.e("Your loginTappedHandler returned that you loggedIn your user but Fenteno is still in anonymous mode. Make sure you called `Fenteno.userLogin()` before calling back the handler.")
                } else {
                    listenerList.lastOrNull()?.onRefresh()
                }
            }
            else -> {}
        }
    }

    /**
     * Sent to all listeners, not just the top one, so stacked screens also drop their progress.
     */
    internal fun hideProgress() {
        listenerList.forEach { it.hideProgress() }
    }

}
