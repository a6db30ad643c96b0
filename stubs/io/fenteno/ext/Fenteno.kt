// Stand-in for the paywall SDK (not served; no backend): its entry point. It builds a paywall view only once a host has given it an API key; paywalls are then drawn from the presentations it holds, and purchases go to the store.
package io.fenteno.ext

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.managers.PLYStoreManager
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYProduct
import io.fenteno.views.template.PLYTemplateView
import kotlinx.coroutines.flow.Flow

object Fenteno {
    /** Set by the host when it starts the SDK. */
    var apiKey: String? = null
    var lottieView: (() -> View)? = null
    /** A player view, or the class name of one built from a Context. */
    var playerView: Any? = null
    var uiListener: UIListener? = null
    var eventListener: EventListener? = null
    var runningMode: PLYRunningMode = PLYRunningMode.Full

    private val attributes: MutableMap<Attribute, String> = mutableMapOf()

    val purchaseState: Flow<State>
        get() = PLYStoreManager.state

    fun isAnonymous(): Boolean = PLYManager.storage.vendorUserId == null

    @JvmStatic
    fun setAttribute(attribute: Attribute, value: String) {
        attributes[attribute] = value
    }

    fun getAttribute(attribute: Attribute): String? = attributes[attribute]

    /** The products on sale, after the store has been asked for their details again. */
    suspend fun allProducts(): List<PLYProduct> {
        PLYStoreManager.store.refreshStoreProducts()
        return PLYManager.storage.products.toList()
    }

    suspend fun plan(vendorId: String): PLYPlan? = PLYManager.plans().firstOrNull { it.vendorId == vendorId }

    /** The user's subscriptions as the SDK last knew them (no backend to ask). */
    @JvmStatic
    fun userSubscriptions(listener: SubscriptionsListener) {
        listener.onSuccess(PLYManager.storage.subscriptions.toList())
    }

    internal fun presentationView(
        context: Context,
        properties: PLYPresentationViewProperties,
        callback: ((PLYProductViewResult, PLYPlan?) -> Unit)?
    ): PLYTemplateView? {
        if (apiKey.isNullOrBlank()) {
            PLYLogger.e("Fenteno is not started: no paywall for ${properties.placementId ?: properties.presentationId}")
            return null
        }
        val viewProperties = properties.copy(resultHandler = callback)
        PLYPresentationManager.setPropertiesLoaded(viewProperties)
        val arguments = Bundle().apply {
            putParcelable("properties", viewProperties)
            putString("template", properties.placementId)
            putString("displayMode", PLYPresentationDisplayMode.DEFAULT.name)
        }
        return PLYTemplateView(context, arguments)
    }

    /** The SDK's own alert buttons only close their dialog. */
    @JvmStatic
    fun a(dialog: DialogInterface, which: Int) = dialog.dismiss()

    @JvmStatic
    fun b(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
