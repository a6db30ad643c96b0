// Stand-in for the paywall SDK (not served): the states of a purchase or restoration, as the store reports them to open paywalls.
package io.fenteno.ext

import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan

sealed class State {
    object Empty : State()
    object Setup : State()
    object Disconnected : State()
    object NotAvailable : State()
    object RestoreStarted : State()
    class ValidatePurchase(val plan: PLYPlan?) : State()
    class PurchaseComplete(val plan: PLYPlan?) : State()
    class PurchaseDeferred(val planVendorId: String?) : State()
    class PurchaseFailed(val error: PLYError) : State()
    class AlreadyPurchased(val plan: PLYPlan?) : State()
    class Error(val error: PLYError?) : State()
    class ConsumedError(val message: String?) : State()
    class RestorePurchases(val isSilent: Boolean) : State()
    class SynchronizePurchases(val isSilent: Boolean) : State()
    class RestorationComplete(val plan: PLYPlan?, val isSilent: Boolean) : State()
    class RestorationFailed(val error: PLYError?, val isSilent: Boolean) : State()
    class RestorationNoProducts(val isSilent: Boolean) : State()
}
