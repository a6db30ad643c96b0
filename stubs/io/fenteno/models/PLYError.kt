// Stand-in for the paywall SDK (not served): the errors a paywall or a purchase can end with.
package io.fenteno.models

sealed class PLYError(override var message: String?) : Exception(message) {
    object PaymentCancelled : PLYError("The payment was cancelled")
    object ProductNotFound : PLYError("No product was found for this plan")
    object StoreProductNotAvailable : PLYError("The store has no product for this plan")
    object NoProductsToRestore : PLYError("No purchase to restore")
    object AlreadyPremium : PLYError("This plan is already purchased")
    object PresentationNotFound : PLYError("No presentation was found")
    object CloudServiceNetworkConnectionFailed : PLYError("The store could not be reached")
    object CloudServicePermissionDenied : PLYError("The store refused the request")
    object CloudServiceRevoked : PLYError("The store access was revoked")
    class ValidationFailed : PLYError("The purchase could not be validated")
    class Application(message: String) : PLYError(message)
}
