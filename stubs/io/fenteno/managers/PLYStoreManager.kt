// Stand-in for the paywall SDK (not served): the store it sells through (Google Play, over the Play Billing client) and the purchase state it reports to open paywalls.
package io.fenteno.managers

import io.fenteno.ext.State
import io.fenteno.google.GoogleStore
import io.fenteno.models.StoreType
import kotlinx.coroutines.flow.MutableStateFlow

object PLYStoreManager {
    val storeType: StoreType = StoreType.GOOGLE_PLAY_STORE

    val store = GoogleStore()

    /** Content the host asked the paywall for, if any. */
    var contentId: String? = null

    val state = MutableStateFlow<State>(State.Empty)

    fun updateState(state: State) {
        this.state.value = state
    }

    /** A paywall that closes itself leaves no purchase in progress. */
    fun readyToPurchase() {
        store.pendingPlan = null
    }

    fun getPromoCodeUrl(): String = "https://play.google.com/redeem"
}
