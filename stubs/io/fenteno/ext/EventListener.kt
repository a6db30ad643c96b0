// Stand-in for the paywall SDK (not served): listeners the host app can give it (events, alerts) and the user attributes it keeps.
package io.fenteno.ext

interface EventListener {
    fun onEvent(event: PLYEvent)
}

interface UIListener {
    fun onAlert(alert: PLYAlertMessage)
}

enum class Attribute {
    FIREBASE_APP_INSTANCE_ID
}

interface SubscriptionsListener {
    fun onSuccess(subscriptions: List<io.fenteno.models.PLYSubscriptionData>)

    fun onFailure(error: Throwable)
}
