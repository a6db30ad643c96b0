/*
 * Connects the paywall view controller to the SDK purchase flow. It registers itself as a
 * PLYViewController listener and turns user actions and store purchase-state changes into
 * TemplateViewState events on a shared flow. Purchases, restorations, configuration checks and
 * presentation loading run on a main-dispatcher coroutine scope tied to its own Job. Init
 * subscribes to Fenteno.purchaseState, and destroy cancels that subscription and unregisters the
 * listener, so the owner must call destroy when the view goes away.
 */
package io.fenteno.views.template

import android.app.Activity
import android.content.Context

import io.fenteno.common.getActivity
import io.fenteno.ext.PLYAlertMessage
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.PLYPresentationDisplayMode
import io.fenteno.ext.PLYPresentationViewProperties
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.ext.Fenteno
import io.fenteno.ext.State
import io.fenteno.managers.PLYEventManager
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.managers.PLYStoreManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYInternalPresentation
import io.fenteno.models.PLYPlan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope, so every launch below is a child of job and stops when destroy
 * cancels it.
 */
internal class PLYTemplateViewModel(private val context: Context) : PLYViewController.Listener,
    CoroutineScope {

    private val job: Job = Job()

    /**
     * Every coroutine here runs on the main dispatcher, so emits, alert confirm lambdas and
     * PLYViewController updates happen on the UI thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Handed back to the view controller through presentation(); the owner assigns it.
     */
    var presentation: PLYInternalPresentation? = null

    var properties: PresentationProperties? = null

    /**
     * With no replay and no buffer, an emit while nothing collects is dropped. While a collector
     * is active, emit suspends until the collector takes the value.
     */
    private val _state = MutableSharedFlow<TemplateViewState>(0, 0, BufferOverflow.SUSPEND)
    val state = _state.asSharedFlow()

    /**
     * Its presentationId filters purchase-state events in onPurchaseStateChanged and is passed on
     * when fetching a presentation.
     */
    var viewProperties: PLYPresentationViewProperties? = null

    init {
        // The listener is registered at construction and stays registered until destroy removes
        // it.
        PLYViewController.addListener(this)
        launch {
            // The store state is set to Empty before any collection starts. Collection then begins
            // one second later and runs until job is cancelled.
            PLYStoreManager.updateState(State.Empty)
            delay(1000)
            Fenteno.purchaseState.collect { purchaseState ->
                onPurchaseStateChanged(purchaseState)
            }
        }
    }

    /**
     * Cancelling job first stops the purchaseState collection and any pending emits before the
     * listener is removed.
     */
    fun destroy() {
        job.cancel()
        PLYViewController.removeListener(this)
    }

    private suspend fun onPurchaseStateChanged(state: State) {
        // Only events for the presentation currently shown by the controller are handled. If both
        // ids are null they compare equal, and the event is still handled.
        if (PLYViewController.current?.presentation?.vendorId != viewProperties?.presentationId) {
            return
        }

        when (state) {

            is State.PurchaseComplete -> {
                // The result and plan are stored on the controller before the alert, so they are
                // already set when the confirm action closes the view with true.
                PLYViewController.purchaseResult = PLYProductViewResult.PURCHASED
                PLYViewController.planToBuy = state.plan

                _state.emit(
                    TemplateViewState.DisplayAlert(
                        if (PLYManager.storage.vendorUserId != null) PLYAlertMessage.InAppSuccess
                        else PLYAlertMessage.InAppSuccessUnauthentified,
                        confirm = {
                            PLYViewController.close(true)
                        })
                )
            }

            is State.PurchaseDeferred -> {

                // A deferred purchase (for example a plan change) is logged as a validated receipt
                // before the alert is built.
                PLYEventManager.newEvent(PLYEvent.ReceiptValidated(state.planVendorId))

                // Finds the product whose plans include planToBuy, then the first subscription on
                // any plan of that product. For example, planToBuy p1 in a product with plans p1
                // and p2 matches a subscription on p2. If nothing matches, the renewal date s is
                // null.
                val product = PLYManager.storage.products
                    .firstOrNull { p -> p.plans.any { it.id == PLYViewController.planToBuy?.id } }

                val data = if (product != null) PLYManager.storage.subscriptions
                    .firstOrNull { d -> product.plans.map { it.id }.contains(d.plan.id) } else null

                val s = data?.data?.getFormattedRenewalDate(context)

                _state.emit(
                    TemplateViewState.DisplayAlert(
                        PLYAlertMessage.InAppOptionChangedSuccess(
                            s
                        ),
                        confirm = {
                            PLYViewController.close(true)
                        })
                )

                // When a uiListener is set, hiding progress is left to it; the same rule applies
                // in the other branches that check uiListener.
                if (Fenteno.uiListener == null) hideProgress()
            }

            is State.RestorationComplete -> {

                PLYViewController.purchaseResult = PLYProductViewResult.RESTORED
                PLYViewController.planToBuy = state.plan

                // A silent restoration still records RESTORED and the plan, but shows no alert.
                if (state.isSilent) return

                _state.emit(
                    TemplateViewState.DisplayAlert(
                        if (PLYManager.storage.vendorUserId != null) PLYAlertMessage.InAppRestorationSuccess
                        else PLYAlertMessage.InAppSuccessUnauthentified,
                        confirm = {
                            PLYViewController.close(true)
                        })
                )

            }

            is State.Error -> {

                // A null error and the five listed errors get no generic alert. ProductNotFound is
                // alerted separately below, and PaymentCancelled only produces an event.
                if (state.error != null &&
                    state.error != PLYError.PaymentCancelled &&
                    state.error != PLYError.ProductNotFound &&
                    state.error != PLYError.CloudServiceNetworkConnectionFailed &&
                    state.error != PLYError.CloudServicePermissionDenied &&
                    state.error != PLYError.CloudServiceRevoked) {
                    _state.emit(TemplateViewState.DisplayAlert(PLYAlertMessage.InAppError(state.error)))
                }

                if (state.error == PLYError.PaymentCancelled) {
                    PLYEventManager.newEvent(PLYEvent.PurchaseCancelled())
                }

                if (state.error == PLYError.ProductNotFound) {
                    _state.emit(TemplateViewState.DisplayAlert(PLYAlertMessage.InAppError(state.error)))
                }

                // Unlike most other branches, an Error always hides progress, whether or not a
                // uiListener is set.
                hideProgress()
            }

            is State.ConsumedError -> {

                // The consumed error's message is carried inside a ValidationFailed error, so the
                // alert shows that text.
                _state.emit(
                    TemplateViewState.DisplayAlert(
                        PLYAlertMessage.InAppError(
                            PLYError.ValidationFailed().apply {
                                this.message = state.message
                            }
                        )
                    )
                )

                if (Fenteno.uiListener == null) hideProgress()
            }

            is State.AlreadyPurchased -> {
                hideProgress()
            }

            is State.RestorationFailed -> {

                if (state.isSilent) return

                _state.emit(
                    TemplateViewState.DisplayAlert(
                        PLYAlertMessage.InAppRestorationError(
                            state.error
                        )
                    )
                )

                if (Fenteno.uiListener == null) hideProgress()
            }

            is State.RestorationNoProducts -> {

                if (state.isSilent) return

                _state.emit(
                    TemplateViewState.DisplayAlert(
                        PLYAlertMessage.InAppError(
                            PLYError.NoProductsToRestore
                        )
                    )
                )

                if (Fenteno.uiListener == null) hideProgress()
            }

            is State.PurchaseFailed -> {

                // StoreProductNotAvailable also records a fetch-failed event. The alert below is
                // shown for every PurchaseFailed error.
                if (state.error == PLYError.StoreProductNotAvailable) {
                    PLYEventManager.newEvent(PLYEvent.StoreProductFetchFailed(PLYError.StoreProductNotAvailable.message))
                }

                _state.emit(TemplateViewState.DisplayAlert(PLYAlertMessage.InAppError(state.error)))

                if (Fenteno.uiListener == null) hideProgress()
            }

            // The remaining states are listed so that the when covers every State without showing
            // anything.
            State.Disconnected, State.RestoreStarted, State.Empty, State.NotAvailable,
            is State.RestorePurchases, State.Setup, is State.SynchronizePurchases -> {
                // nothing to display for these states
            }

            is State.ValidatePurchase -> {
                // nothing to display while the purchase is validated
            }
        }
    }

    /**
     * Fetches the presentation, then fills each missing A/B test, placement and audience id from
     * the presentation the controller currently shows. Only a PLYError is caught; any other
     * exception propagates to the caller.
     */
    suspend fun getPresentation(
        template: String?,
        displayMode: PLYPresentationDisplayMode?
    ): PLYInternalPresentation? {
        return try {
            val p = PLYPresentationManager.getPresentation(
                viewProperties, displayMode, template
            )

            // Missing ids are taken from the presentation currently displayed
            p.copy(
                abTestId = p.abTestId ?: PLYViewController.current?.presentation?.abTestId,
                abTestVariantId = p.abTestVariantId ?: PLYViewController.current?.presentation?.abTestVariantId,
                abTestVariantVendorId = p.abTestVariantVendorId ?: PLYViewController.current?.presentation?.abTestVariantVendorId,
                abTestVendorId = p.abTestVendorId ?: PLYViewController.current?.presentation?.abTestVendorId,
                placementId = p.placementId ?: PLYViewController.current?.presentation?.placementId,
                placementVendorId = p.placementVendorId ?: PLYViewController.current?.presentation?.placementVendorId,
                audienceId = p.audienceId ?: PLYViewController.current?.presentation?.audienceId,
                audienceVendorId = p.audienceVendorId ?: PLYViewController.current?.presentation?.audienceVendorId
            )

        } catch (e: PLYError) {
            // LoadFailure is emitted before the alert, and confirming the alert closes the view;
            // the caller receives null.
            _state.emit(TemplateViewState.LoadFailure)
            PLYLogger.e("Error fetching presentation ${e.message}", e)
            _state.emit(
                TemplateViewState.DisplayAlert(
                    PLYAlertMessage.InAppError(
                        e
                    ),
                    confirm = {
                        PLYViewController.close()
                    })
            )
            null
        }
    }

    /**
     * Returns false and emits LoadFailure plus a closing alert when the API key is null or blank,
     * or when configuration still fails after one attempt. Returns true at once if the SDK is
     * already configured.
     */
    suspend fun verifyConfiguration(): Boolean {
        return if (Fenteno.apiKey.isNullOrBlank()) {
            _state.emit(TemplateViewState.LoadFailure)
            PLYLogger.e("SDK configuration failed : API Key not set")

            _state.emit(
                TemplateViewState.DisplayAlert(
                    PLYAlertMessage.InAppError(
                        PLYError.Application("SDK configuration failed : API Key not set")
                    ),
                    confirm = {
                        PLYViewController.close()
                    })
            )
            false
        } else if (!PLYManager.isConfigured.first) {

            // The SDK is given the application context rather than the view's context before
            // configure runs.
            PLYManager.context = context.applicationContext
            PLYManager.configure()

            // isConfigured is read again after configure; its second value names what was not
            // found, for the log and the alert.
            if (!PLYManager.isConfigured.first) {
                _state.emit(TemplateViewState.LoadFailure)
                PLYLogger.e("SDK configuration failed : ${PLYManager.isConfigured.second} not found")

                _state.emit(
                    TemplateViewState.DisplayAlert(
                        PLYAlertMessage.InAppError(
                            PLYError.Application("SDK configuration failed : ${PLYManager.isConfigured.second} not found")
                        ),
                        confirm = {
                            PLYViewController.close()
                        })
                )
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    override fun onDisplayError(alertMessage: PLYAlertMessage) {
        // Listener callbacks are not suspending, so each emit runs in its own launched coroutine
        // on this scope.
        launch {
            _state.emit(TemplateViewState.DisplayAlert(alertMessage))
        }
    }

    override fun onOpenExternalDeepLink(url: String) {
        launch {
            _state.emit(TemplateViewState.OpenExternalDeepLink(url))
        }
    }

    override fun onOpenPdfFile(title: String, url: String) {
        launch {
            _state.emit(TemplateViewState.OpenPDF(title, url))
        }
    }

    override fun onOpenWebView(title: String, url: String) {
        launch {
            _state.emit(TemplateViewState.OpenWebView(title, url))
        }
    }

    override fun onPurchase(plan: PLYPlan) {
        // In preview mode no purchase event is emitted; the progress state is reset and only an
        // error is logged.
        if (PLYViewController.current?.presentation?.preview == true) {
            PLYLogger.e("You cannot make purchases in preview mode")
            hideProgress()
            return
        }
        launch {
            // Only signals the view. The actual store purchase is started through purchase().
            _state.emit(TemplateViewState.Purchase(plan))
        }
    }

    override fun onRestore() {
        if (PLYViewController.current?.presentation?.preview == true) {
            PLYLogger.e("You cannot make purchases in preview mode")
            hideProgress()
            return
        }
        // The restore bypasses the state flow, and its outcome comes back through purchaseState
        // into onPurchaseStateChanged.
        PLYEventManager.newEvent(PLYEvent.RestoreStarted())
        PLYManager.restorePurchases(false)
    }

    override fun onContainersLoaded() {
        launch {
            _state.emit(TemplateViewState.Loaded)
        }
    }

    override fun onRefresh() {
        launch {
            _state.emit(TemplateViewState.RefreshPresentation)
        }
    }

    override fun hideProgress() {
        PLYViewController.resetToNormalState()
    }

    override fun restoreState() {
        launch {
            _state.emit(TemplateViewState.RestoreState)
        }
    }

    override fun onOpenPresentation(id: String) {
        launch {
            _state.emit(TemplateViewState.OpenPresentation(id))
        }
    }

    override fun onOpenPlacement(id: String) {
        launch {
            _state.emit(TemplateViewState.OpenPlacement(id))
        }
    }

    override val activity: Activity?
        get() = context.getActivity()

    override fun onOpenPromoCode() {
        launch {
            _state.emit(TemplateViewState.OpenPromoCode)
        }
    }

    override fun presentation(): PLYInternalPresentation? {
        return presentation
    }

    override fun properties(): PresentationProperties? {
        return properties
    }

    /**
     * Returns the launched Job. Subscriptions are fetched fresh, falling back to the stored list
     * on any exception.
     */
    internal fun purchase(
        activity: Activity?,
        plan: PLYPlan,
        onCancelled: (() -> Unit)? = null
    ) = launch {

        val activeSubscriptions = try {
            PLYManager.getInternalUserSubscriptions()
        } catch (e: Exception) {
            PLYManager.storage.subscriptions
        }

        val product = PLYManager.productForPlan(plan)
        val currentSubscription =
            activeSubscriptions.find { it.product.id == product?.id }

        // A plan counts as already purchased when any subscription has the same store_product_id.
        // Confirming the AlreadyPremium alert only hides progress.
        val alreadyPurchased = activeSubscriptions.find { it.plan.store_product_id == plan.store_product_id }

        if (alreadyPurchased != null) {
            PLYLogger.d("Plan already purchased ${alreadyPurchased.plan.vendorId}")
            _state.emit(TemplateViewState.DisplayAlert(PLYAlertMessage.InAppError(PLYError.AlreadyPremium), confirm = { hideProgress() }))
        } else {
            // The store of an existing subscription on the same product decides the path. For
            // example, a subscription from another store emits ConfirmPurchase with that store's
            // display name and the onCancelled callback. No subscription, or one from the current
            // store, buys directly.
            val storeType = currentSubscription?.data?.storeType
            if (storeType == null || storeType == PLYStoreManager.storeType) {
                if (activity != null) {
                    // planToBuy is set before the purchase so that later purchase states can find
                    // the chosen plan.
                    PLYViewController.planToBuy = plan
                    PLYManager.purchase(activity, plan)
                } else {
                    PLYLogger.e("No activity found as host of Fenteno paywall view")
                }
            } else {
                _state.emit(TemplateViewState.ConfirmPurchase(storeType.displayName, plan, onCancelled))
            }
        }
    }

    override fun selfClose() {
        launch {
            // The store manager is marked ready to purchase before SelfClose is emitted.
            PLYStoreManager.readyToPurchase()
            _state.emit(TemplateViewState.SelfClose)
        }
    }
}
