/*
 * Hosts one paywall presentation inside a FrameLayout, from finding its data to rendering it and
 * tearing it down. A coroutine started by the constructor checks the configuration and reads the
 * "properties" argument. It then takes a cached presentation, or fetches one in
 * refreshPresentation, and hands it to display, which builds the component tree. onLoaded then
 * applies the default selections and reveals the content. From attach onward, the view model's
 * state flow drives onStateChanged, which shows dialogs, launches intents and starts purchases.
 * Much of the state lives in the PLYViewController singleton (current, listeners, purchaseResult,
 * planToBuy) and in the companion-level savedState, which every instance shares.
 */
package io.fenteno.views.template

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selrivio.ads_module.R
import io.fenteno.common.getActivity
import io.fenteno.common.getDeviceType
import io.fenteno.common.isTV
import io.fenteno.common.openPDFUrl
import io.fenteno.common.plyString
import io.fenteno.ext.PLYAlertMessage
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.PLYPresentationDisplayMode
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.ext.Fenteno
import io.fenteno.ext.State
import io.fenteno.managers.PLYEventManager
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.managers.PLYProductsManager
import io.fenteno.managers.PLYSessionManager
import io.fenteno.managers.PLYStoreManager
import io.fenteno.models.PLYInternalPresentation
import io.fenteno.models.PLYPlan
import io.fenteno.views.PLYActivity
import io.fenteno.views.PLYTVLinkActivity
import io.fenteno.views.PLYWebViewActivity
import io.fenteno.views.currentDate
import io.fenteno.views.getComponentView
import io.fenteno.views.parseColor
import io.fenteno.views.px
import io.fenteno.views.template.containers.ContainerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Runs as its own coroutine scope on the main thread under a SupervisorJob, so one failed child
 * coroutine does not cancel the others. It also observes the host lifecycle when the context is a
 * LifecycleOwner.
 */
internal class PLYTemplateView : FrameLayout, DefaultLifecycleObserver, CoroutineScope {

    /**
     * Lazy, so the lookup happens only after the constructor has inflated the layout; the !!
     * throws if the layout has no contentLoadingProgress.
     */
    private val contentLoadingProgress: ProgressBar by lazy { findViewById<ProgressBar>(R.id.contentLoadingProgress)!! }

    /**
     * The keys read from this bundle are "properties", "displayMode", "template",
     * "backgroundColor" and "progressColor"; a null bundle makes every lookup fall back to its
     * default.
     */
    private val arguments: Bundle?
    private var lifecycleActivity: Activity? = null
    /**
     * Becomes true in refreshPresentation only after the presentation and its properties are
     * stored in the model, just before display is called.
     */
    var isReady = false
    /**
     * Makes the PresentationViewed event and the loaded callback fire on the first onLoaded only,
     * even after a later refresh.
     */
    var isLoaded = false
    /**
     * Called once with true on the first load or with false on LoadFailure, then set to null so
     * neither path can report twice.
     */
    var callbackPaywallLoaded: ((Boolean) -> Unit)? = null
    /**
     * When set, close() calls this instead of removing the view from its parent.
     */
    var callbackPaywallClose: (() -> Unit)? = null
    /**
     * Receives the final result and plan when a root presentation is destroyed;
     * PLYViewController.defaultCallbackResultHandler is used if this is null.
     */
    var callbackResultHandler: ((PLYProductViewResult, PLYPlan?) -> Unit)? = null
    /**
     * Cancelled in onDetachedFromWindow, which stops every coroutine launched through this scope,
     * including the state collection and pending delays.
     */
    private val job = SupervisorJob()
    /**
     * Keeps onViewDestroyed to a single run, because both onPause and onDetachedFromWindow can
     * reach it.
     */
    private var closed = false

    /**
     * The order matters: the model must be assigned and the layout inflated before the launched
     * coroutine, or any later view lookup, uses them.
     */
    constructor(
        context: Context,
        arguments: Bundle? = null,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {

        this.arguments = arguments

        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)

        this.id = ViewCompat.generateViewId()

        // Baseline for all the internal timing logs, which print milliseconds elapsed since
        // construction.
        launchedTimeMs = System.currentTimeMillis()

        model = PLYTemplateViewModel(context)

        // Both layouts must contain content and contentLoadingProgress, because those ids are
        // looked up with !!; the close button is looked up with ?. and may be absent.
        if(context.isTV()) {
            inflate(context, R.layout.ply_template_tv_view, this)
        } else {
            inflate(context, R.layout.ply_template_view, this)
        }

        // Dispatched on the main thread, so this body runs after the constructor has returned.
        launch {
            // With an invalid configuration the controller is closed and nothing is loaded or
            // displayed.
            if (!model.verifyConfiguration()) {
                PLYViewController.close()
                return@launch
            }

            model.viewProperties = arguments?.getParcelable("properties")

            // Uses the cached id from the properties first and falls back to the companion
            // savedState's id; the result is null if neither gives one.
            val presentationId = model.viewProperties?.getCachedPresentationId() ?: savedState?.presentationId

            // Keeps a presentationId already present in the properties and fills in the resolved
            // id only when it is missing; null properties stay null.
            model.viewProperties = model.viewProperties?.copy(
                    presentationId = model.viewProperties?.presentationId ?: presentationId
                )

            val cache = PLYPresentationManager.getCachedPresentations()

            // lastOrNull picks the most recently added cache entry with that id; null here makes
            // refreshPresentation fetch the presentation itself.
            val selectedPresentation = cache
                .lastOrNull { it.vendorId == presentationId }

            refreshPresentation(selectedPresentation)
        }
    }

    /**
     * Asks the user to confirm buying a plan through the dialog text for a different store, with
     * name formatted into the message. It does nothing when no activity can be found.
     */
    private fun confirmPurchase(name: String, plan: PLYPlan, onCancelled: (() -> Unit)?) {

        val activity = getActivity() ?: return

        val title = context.plyString(R.string.ply_modal_change_plan_different_store_title)
        val message =
            context.plyString(R.string.ply_modal_change_plan_different_store_content).format(name)
        val okButtonTitle = context.plyString(R.string.ply_modal_change_plan_different_store_continue_button)
        val cancelButtonTitle = context.plyString(R.string.ply_modal_change_plan_different_store_cancel_button)

        AlertDialog
            .Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okButtonTitle) { d, _ ->
                if (!activity.isFinishing) {
                    // The plan is recorded before the purchase starts, so onViewDestroyed can pass
                    // it to the result handler.
                    PLYViewController.planToBuy = plan
                    PLYManager.purchase(activity, plan)
                } else {
                    // Reached when the activity is already finishing; the purchase is then skipped
                    // and only the dialog is dismissed.
                    PLYLogger.e("No activity found as host of Fenteno paywall view")
                }
                d.dismiss()
            }
            .setNegativeButton(cancelButtonTitle) { d, _ ->
                onCancelled?.invoke()
                d.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Silently drops the alert while the view is detached or not visible. A global uiListener
     * takes over the alert entirely, and block is never run on that branch.
     */
    private fun displayAlert(alert: PLYAlertMessage, block: (() -> Unit)?) {
        if (!isAttachedToWindow || visibility != View.VISIBLE) return

        if (Fenteno.uiListener != null) {
            model.hideProgress()
            Fenteno.uiListener?.onAlert(alert)
        } else {
            val title = context.plyString(alert.titleKey)
            // A ready-made contentMessage takes priority over the string resolved from contentKey.
            val message = alert.contentMessage ?: context.plyString(alert.contentKey)
            val buttonTitle = context.plyString(alert.buttonKey)
            displayMessage(title, message, buttonTitle) {
                // Checked again at click time, because the view may have been detached or hidden
                // while the dialog was open.
                if (!isAttachedToWindow || visibility != View.VISIBLE) return@displayMessage
                block?.invoke()
            }
        }
    }

    /**
     * Both conditions must hold: the presentation must mark the button visible, and the view
     * properties must not explicitly set displayCloseButton to false. For example,
     * isCloseButtonVisible true with displayCloseButton null gives true, while a null current
     * presentation gives false.
     */
    fun displayCloseButton(): Boolean {
        return PLYViewController.current?.presentation?.isCloseButtonVisible == true && model.viewProperties?.displayCloseButton != false
    }

    /**
     * Shows a dialog that cannot be cancelled, so the only way out is the button, which runs
     * block. A null button text falls back to the platform's OK string.
     */
    private fun displayMessage(
        title: String,
        message: String?,
        button: String?,
        block: (() -> Unit)?
    ) {

        val activity = getActivity()

        if (!isAttachedToWindow || activity == null) return

        AlertDialog
            .Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button ?: context.plyString(android.R.string.ok)) { d, _ ->
                block?.invoke()
                d.dismiss()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Starts the intent from the activity when one is found. Otherwise it uses the plain context,
     * which needs FLAG_ACTIVITY_NEW_TASK; this assignment replaces any flags already on the
     * intent. Any failure is logged with errorInfo ("null" when not given) and is not rethrown.
     */
    private fun launchIntent(intent: Intent, errorInfo: String? = null) {
        try {
            getActivity()?.let { activity ->
                activity.startActivity(intent)
            }?:kotlin.run {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            PLYLogger.e("Unable to open $errorInfo", e)

        }
    }

    /**
     * Blocks repeated onLoaded and display calls for the current presentation; refreshPresentation
     * resets it so that a new presentation can render.
     */
    var viewLoaded = false
    /**
     * Reached either through the Loaded state or through the 700 ms fallback in display; whichever
     * comes first does the work.
     */
    fun onLoaded() {

        if (viewLoaded) return

        PLYLogger.internalLog("onLoaded called in ${System.currentTimeMillis() - launchedTimeMs}")

        // Records when display first started, and only if the session has no start time yet.
        if(PLYSessionManager.displayedStartedAt == null) {
            PLYSessionManager.displayedStartedAt = currentDate
        }
        viewLoaded = true

        launch {

            PLYViewController.applyDimensionsConstraints()

            // The default selections are applied off the main thread after a 50 ms delay. The
            // outer coroutine does not wait for them, so the close button setup and the loaded
            // callback below can run before the content becomes visible.
            launch(Dispatchers.Default) {
                delay(50)

                PLYViewController.applySelectedForPresentation(
                    null,
                    PLYViewController.current?.presentation?.defaultPresentationVendorId
                )

                PLYViewController.applySelectedForPlan(
                    null,
                    PLYViewController.current?.presentation?.defaultPlanVendorId,
                    true
                )

                PLYLogger.internalLog("Finished apply selected in ${System.currentTimeMillis() - launchedTimeMs}")

                // Reveal the content once selections are applied
                withContext(Dispatchers.Main) {
                    // The spinner is hidden and the content shown only after both default
                    // selections have been applied, back on the main thread.
                    PLYViewController.current?.onDisplayed()
                    contentLoadingProgress.visibility = View.GONE
                    findViewById<FrameLayout>(R.id.content)!!.visibility = View.VISIBLE
                    PLYLogger.internalLog("View visible in ${System.currentTimeMillis() - launchedTimeMs}")
                }
            }

            // Asks for a new inset pass so that the content padding and the close button margins
            // are worked out for this presentation.
            ViewCompat.requestApplyInsets(this@PLYTemplateView)

            findViewById<ImageView>(R.id.buttonCloseTemplate)?.apply {

                // Visibility follows displayCloseButton, and the tint comes from closeButtonColor,
                // with black when it is missing or cannot be parsed.
                visibility = if(displayCloseButton()) View.VISIBLE else View.GONE

                imageTintList =
                    ColorStateList.valueOf(PLYViewController.current?.presentation?.closeButtonColor.parseColor(Color.BLACK))

                // Close view layout constraints
                this.setOnApplyWindowInsetsListener { _, insets ->
                    val top = insets.systemWindowInsetTop

                    val right = insets.systemWindowInsetRight

                    // The cast expects a FrameLayout parent. Each margin is 4.px() plus the system
                    // inset on that side, so a top inset of 24 gives 4.px() + 24.
                    val params = layoutParams as FrameLayout.LayoutParams
                    params.topMargin = 4.px() + top
                    params.rightMargin = 4.px() + right

                    layoutParams = params

                    insets
                }

                setOnClickListener { PLYViewController.close() }
            }

            // If not already called
            if (!isLoaded) {
                // The network request duration travels with the PresentationViewed event, which is
                // sent on the first load only.
                PLYEventManager.newEvent(PLYEvent.PresentationViewed(PLYPresentationManager.getNetworkRequestDuration()))
                callbackPaywallLoaded?.invoke(true)
                callbackPaywallLoaded = null
            }
            isLoaded = true

            PLYLogger.internalLog("View loaded in ${System.currentTimeMillis() - launchedTimeMs}")

        }
    }

    /**
     * Called on the main thread by the state collector started in onAttachedToWindow, and maps
     * each state to one action.
     */
    fun onStateChanged(state: TemplateViewState) {
        when (state) {
            is TemplateViewState.ConfirmPurchase -> confirmPurchase(state.name, state.plan, state.onCancelled)

            is TemplateViewState.DisplayAlert -> displayAlert(state.alert, state.block)

            TemplateViewState.Loaded -> onLoaded()

            is TemplateViewState.OpenPresentation -> openPresentation(state.id)
            is TemplateViewState.OpenPlacement -> openPlacement(state.id)
            // refreshPresentation suspends, so it needs a coroutine of its own here.
            TemplateViewState.RefreshPresentation -> launch { refreshPresentation() }

            TemplateViewState.RestoreState -> restoreState()

            TemplateViewState.SelfClose -> close()

            TemplateViewState.Empty -> {
                // NO-OP
            }

            // Reports failure to the loaded callback once and then clears it, the same way
            // onLoaded does for success.
            TemplateViewState.LoadFailure -> {
                callbackPaywallLoaded?.invoke(false)
                callbackPaywallLoaded = null
            }

            is TemplateViewState.OpenExternalDeepLink -> {
                // Opens the link with a generic ACTION_VIEW intent; if no activity can handle it,
                // launchIntent logs the error.
                launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(state.url)), state.url)
            }

            is TemplateViewState.OpenPDF -> {
                context.openPDFUrl(state.url)
            }

            TemplateViewState.OpenPromoCode -> {
                launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(PLYStoreManager.getPromoCodeUrl())), "store for promo code")
            }

            is TemplateViewState.OpenWebView -> {
                try {
                    // TV opens the link activity and other devices open the web view. The title
                    // falls back to the URL's host, then to an empty string.
                    if (context.isTV()) {
                        launchIntent(
                            PLYTVLinkActivity.newIntent(
                                context,
                                state.url,
                                state.title ?: Uri.parse(state.url).host ?: ""
                            ),
                            state.url
                        )
                    } else {
                        launchIntent(
                            PLYWebViewActivity.newIntent(
                                context,
                                state.url,
                                state.title ?: Uri.parse(state.url).host ?: ""
                            ),
                            state.url
                        )
                    }
                } catch (e: ActivityNotFoundException) {
                    PLYLogger.e("Unable to display ${state.url}", e)
                }
            }

            is TemplateViewState.Purchase -> {
                // The activity passed to the model may be null.
                model.purchase(getActivity(), state.plan)
            }
        }
    }

    /**
     * Sends the close event and updates the store and controller, then settles how the session
     * ends. A root presentation delivers its result and closes the session; a stacked one hands
     * the session back to the presentation below it.
     */
    private fun onViewDestroyed() {

        if(closed) return

        closed = true

        PLYEventManager.newEvent(PLYEvent.PresentationClosed())

        // GlobalScope is used because the view's own job has already been cancelled in
        // onDetachedFromWindow, and a launch in this scope would not run.
        GlobalScope.launch {
            PLYStoreManager.updateState(State.Empty)
        }

        PLYViewController.current?.onDestroy()

        // Root presentation: deliver the result and close the session
        if (isRootView()) {

            // No result means the user left without buying, so the result is reported as CANCELLED
            // and no plan is passed.
            if (PLYViewController.purchaseResult == null) {
                PLYViewController.purchaseResult = PLYProductViewResult.CANCELLED
                PLYViewController.planToBuy = null
            }

            // Invoke callback result
            val callback = callbackResultHandler
                ?: PLYViewController.defaultCallbackResultHandler

            if (PLYViewController.purchaseResult != null && callback != null) {
                callback.invoke(PLYViewController.purchaseResult!!, PLYViewController.planToBuy)
            }

            PLYPresentationManager.sessionClosed()

            // Cleared after delivery, so the next root session starts without a stale result.
            PLYViewController.purchaseResult = null
        }

        // Restore state
        if (PLYViewController.listeners.isNotEmpty()) {
            // The topmost remaining presentation gets its session restarted, its focus set up
            // again on TV, and its state restored in the background.
            PLYViewController.listeners.lastOrNull()?.presentation()?.let { presentation ->
                PLYPresentationManager.sessionStarted(PLYPresentationManager.toPublicPresentation(presentation))
                if (context.getDeviceType() == "TV") {
                    PLYViewController.setupFocus()
                }

                GlobalScope.launch {
                    PLYViewController.restoreState()
                }
            }
        }

    }

    /**
     * Opens a new PLYActivity on top and passes on this view's display mode and colors. valueOf
     * throws if the stored display mode is not a constant name, and that happens before
     * launchIntent's try block.
     */
    private fun openPlacement(id: String) {
        if (!isAttachedToWindow) return

        if (context.isTV()) {
            // On TV this view stops taking focus, so the new screen gets remote input;
            // restoreState turns focus back on.
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        }

        PLYViewController.current?.onHidden()
        // The store state is reset before the next screen opens; onViewDestroyed and onHidden pair
        // with the later restore.
        PLYStoreManager.updateState(State.Empty)

        launchIntent(
            PLYActivity.newIntent(
                context = context,
                properties = PLYActivity.Properties(
                        presentationId = id,
                        displayMode = PLYPresentationDisplayMode.valueOf(
                            arguments?.getString("displayMode")
                                ?: PLYPresentationDisplayMode.DEFAULT.name
                        ),
                        backgroundColor = PLYViewController.current?.presentation?.backgroundColor,
                        progressColor = PLYViewController.current?.presentation?.closeButtonColor
                    )
            )
        )
    }

    /**
     * Follows the same steps as openPlacement: on TV it blocks focus, marks the current
     * presentation hidden, resets the store state and opens a PLYActivity for the id.
     */
    private fun openPresentation(id: String) {
        if (!isAttachedToWindow) return

        if (context.isTV()) {
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        }

        PLYViewController.current?.onHidden()
        PLYStoreManager.updateState(State.Empty)

        launchIntent(
            PLYActivity.newIntent(
                context,
                PLYActivity.Properties(
                    presentationId = id,
                    displayMode = PLYPresentationDisplayMode.valueOf(
                        arguments?.getString("displayMode")
                            ?: PLYPresentationDisplayMode.DEFAULT.name
                    ),
                    backgroundColor = PLYViewController.current?.presentation?.backgroundColor,
                    progressColor = PLYViewController.current?.presentation?.closeButtonColor
                )
            )
        )
    }

    /**
     * Loads a presentation, from the argument or fetched by the "template" placement id and
     * display mode, and then displays it. If the fetch returns null the function returns early,
     * leaving the spinner showing.
     */
    private suspend fun refreshPresentation(
        presentation: PLYInternalPresentation? = null
    ) {

        // Cleared so that display does not skip the new presentation.
        viewLoaded = false

        PLYLogger.internalLog("Refresh started in ${System.currentTimeMillis() - launchedTimeMs}")

        if (isAttachedToWindow) {
            findViewById<FrameLayout>(R.id.content)!!.visibility = View.INVISIBLE
            contentLoadingProgress.visibility = View.VISIBLE
        }

        // Callbacks already assigned by the caller win; the loaded properties only fill the ones
        // still null.
        callbackPaywallClose = callbackPaywallClose ?: PLYPresentationManager.getPropertiesLoaded()?.onClose
        callbackPaywallLoaded = callbackPaywallLoaded ?: PLYPresentationManager.getPropertiesLoaded()?.onLoaded
        callbackResultHandler = callbackResultHandler ?: PLYPresentationManager.getPropertiesLoaded()?.resultHandler

        val displayModeStr = arguments?.getString("displayMode")
            ?: PLYPresentationDisplayMode.DEFAULT.name

        val realPresentation = presentation?: kotlin.run {

            val placementId = arguments?.getString("template")

            val displayMode = PLYPresentationDisplayMode.valueOf(displayModeStr)

            model.getPresentation(placementId, displayMode)
                ?: return
        }

        // Each plan returned for the presentation is registered with PLYEvent through addPlan.
        PLYPresentationManager.fetchAllPlans(realPresentation).forEach { plan ->
            PLYEvent.addPlan(plan)
        }

        // The companion state is shared by all instances; clearing it here stops a later view from
        // reusing this presentation's id or colors.
        savedState = null

        PLYPresentationManager.sessionStarted(PLYPresentationManager.toPublicPresentation(realPresentation))

        model.presentation = realPresentation

        model.properties = PresentationProperties(
                realPresentation
            )

        // Stores the vendor id that was actually used, so a later attach finds this presentation
        // in the cache.
        model.viewProperties = model.viewProperties?.copy(
                presentationId = realPresentation.vendorId
            )

        isReady = true

        display(realPresentation)
    }

    /**
     * Undoes the TV focus blocking from openPresentation and openPlacement, and marks the current
     * presentation displayed again.
     */
    private fun restoreState() {
        if (!isAttachedToWindow) return

        if (context.isTV()) {
            isFocusable = true
            isFocusableInTouchMode = true
            descendantFocusability = FOCUS_AFTER_DESCENDANTS
            requestFocus()
        }

        PLYViewController.current?.onDisplayed()
    }

    /**
     * Every launch in this class starts on the main thread and ends when job is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val model: PLYTemplateViewModel

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // collect suspends for the view's whole life and ends only when job is cancelled at
        // detach.
        launch {

            // State
            model.state.collect { state ->
                onStateChanged(state)
            }

        }

        val content = findViewById<FrameLayout>(R.id.content)!!
        // The content stays hidden behind the spinner until onLoaded reveals it.
        content.visibility = View.INVISIBLE
        contentLoadingProgress.visibility = View.VISIBLE

        // Style
        (arguments?.getString("backgroundColor") ?: savedState?.backgroundColor)?.parseColor(Color.WHITE)?.let { color ->
            this.setBackgroundColor(color)
        }

        (arguments?.getString("progressColor") ?: savedState?.progressColor)?.parseColor(Color.BLACK)?.let { color ->
            contentLoadingProgress.indeterminateTintList =
                ColorStateList.valueOf(color)
        } ?: kotlin.run {
            // Used only when neither the arguments nor savedState give a progress color string.
            contentLoadingProgress.indeterminateTintList =
                ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.ply_white_tv, null))

        }


        // Pads the content by the bottom system inset, and turns off clipToPadding so that
        // children can still draw into the padded area.
        content.setOnApplyWindowInsetsListener { v, insets ->
            val bottom = insets?.systemWindowInsetBottom
            content?.setPaddingRelative(0, 0, 0, bottom ?: 0)
            content?.clipToPadding = false
            insets
        }

        val cache = PLYPresentationManager.getCachedPresentations()

        // A presentation id match is preferred over a placement id match. If neither is cached,
        // nothing is drawn here and the constructor's refresh renders later.
        val selectedPresentation = cache
            .lastOrNull { it.vendorId == model.viewProperties?.presentationId }

        val selectedPlacement = cache
            .lastOrNull { it.placementVendorId == model.viewProperties?.placementId }

        if(selectedPresentation != null) {
            // display clears the content first, so if both this call and refreshPresentation
            // render before loading, the later render replaces the earlier one.
            display(selectedPresentation)
        } else if (selectedPlacement != null) {
            display(selectedPlacement)
        }

    }

    override fun onCreate(owner: LifecycleOwner) {
        if (owner is Activity) {
            lifecycleActivity = owner
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleActivity = null
    }

    /**
     * The order matters: the state collection and pending delays stop with job.cancel() before
     * onViewDestroyed, which is why that method uses GlobalScope. The super call comes last.
     */
    override fun onDetachedFromWindow() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        model.destroy()
        job.cancel()
        lifecycleActivity = null

        onViewDestroyed()

        super.onDetachedFromWindow()
    }

    override fun onPause(owner: LifecycleOwner) {
        val activity = getActivity()
        // When the activity is finishing and nothing was saved, teardown runs now; the closed flag
        // stops a second close event when the real detach follows.
        if (activity != null && activity.isFinishing && savedState == null) {
            onDetachedFromWindow()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        PLYViewController.current?.onDisplayed()
    }

    override fun onStop(owner: LifecycleOwner) {
        PLYViewController.current?.onHidden()
    }

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()
    }

    /**
     * The fields follow the superstate in the parcel in a fixed order: background color, progress
     * color, presentation id. createFromParcel must read them in that same order.
     */
    class SavedState : BaseSavedState {

        private val parcelable: Parcelable?
        val backgroundColor: String?
        val progressColor: String?
        val presentationId: String?

        constructor(parcelable: Parcelable?, backgroundColor: String?, progressColor: String?, presentationId: String?) : super(parcelable) {
            this.parcelable = parcelable
            this.backgroundColor = backgroundColor
            this.progressColor = progressColor
            this.presentationId = presentationId
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(parcelable, flags)
            out.writeString(this.backgroundColor)
            out.writeString(this.progressColor)
            out.writeString(this.presentationId)
        }

        /**
         * Must be named CREATOR for the Parcelable framework to find it.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(
                parcel.readParcelable(SavedState::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

    /**
     * Without a close callback the view removes itself from its parent, which leads to
     * onDetachedFromWindow and the full teardown; a parent that is not a ViewGroup leaves the view
     * in place.
     */
    private fun close() {
        if (callbackPaywallClose != null) {
            callbackPaywallClose?.invoke()
        } else {
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    /**
     * True when no other presentation is stacked in the controller; an exception while checking is
     * treated as root.
     */
    private fun isRootView(): Boolean {
        return try {
            PLYViewController.listeners.isEmpty()
        } catch (e: Exception) {
            true
        }
    }

    fun getActivity(): Activity? {
        return lifecycleActivity ?: context.getActivity()
    }

    /**
     * Skipped when detached or already loaded. It rebuilds the content from the root component and
     * registers container views with the controller. It then starts a 700 ms fallback in case no
     * Loaded state arrives, warns about anonymous users, and retries the product fetch once if no
     * store products exist.
     */
    private fun display(presentation: PLYInternalPresentation): Job {
        return launch {

            if (!isAttachedToWindow || viewLoaded) return@launch

            PLYLogger.internalLog("Display called in ${System.currentTimeMillis() - launchedTimeMs}")

            val content = findViewById<FrameLayout>(R.id.content)!!

            // Both the view and the content get the presentation background, with white when it is
            // missing or cannot be parsed.
            setBackgroundColor(presentation.backgroundColor.parseColor(Color.WHITE))
            content.setBackgroundColor(presentation.backgroundColor.parseColor(Color.WHITE))

            content.removeAllViews()

            presentation.root?.let { rootComponent ->

                val componentView = content.getComponentView(rootComponent)

                componentView?.componentView?.let { root ->

                    root.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    (componentView as? ContainerView)?.let { container ->
                        PLYViewController.addContainer(container)
                    }

                    content.addView(root)

                    launch {
                        // The fallback only calls onLoaded if the Loaded state has not already
                        // done so within 700 ms.
                        delay(700)
                        if(!viewLoaded) {
                            onLoaded()
                        }
                    }
                }


            }

            if (Fenteno.isAnonymous()) {
                if (PLYViewController.paywallActionHandler == null) {
                    PLYLogger.w(
                        "Your app is showing paywalls to anonymous users but doesn't listen to Login tapped button event. You shall use `Fenteno.setPaywallActionsInterceptor() to listen to that event and display your login view or identify your user using `Fenteno.userLogin()`"
                    )
                }
            }
            if (!PLYProductsManager.hasStoreProducts()) {
                PLYLogger.w("Trying again to retrieve ${PLYStoreManager.storeType} products to purchase")
                Fenteno.allProducts()

                // The labels are refreshed only when the retry found products; otherwise a
                // StoreProductFetchFailed event is sent with no details.
                if (PLYProductsManager.hasStoreProducts())
                    PLYViewController.updateAllLabels()
                else {
                    PLYLogger.w("No products were found in ${PLYStoreManager.storeType} to purchase")
                    PLYEventManager.newEvent(PLYEvent.StoreProductFetchFailed(null))
                }
            }

            if (context.getDeviceType() == "TV") {
                PLYViewController.setupFocus()
            }
        }

    }

    /**
     * Its 0 initializer runs before the constructor body, which then sets the real start time.
     */
    var launchedTimeMs : Long = 0

    companion object {
        /**
         * One value per process, not per view: it is read in the constructor, onAttachedToWindow
         * and onPause, and cleared in refreshPresentation.
         */
        private var savedState: SavedState? = null

        /** A dialog's cancel button: runs the cancel callback, if any, and closes the dialog. */
        @JvmStatic
        fun c(onCancelled: (() -> Unit)?, dialog: DialogInterface, which: Int) {
            onCancelled?.invoke()
            dialog.dismiss()
        }

        /** A message dialog's button: runs the given block, if any, and closes the dialog. */
        @JvmStatic
        fun h(block: (() -> Unit)?, dialog: DialogInterface, which: Int) {
            block?.invoke()
            dialog.dismiss()
        }
    }
}
