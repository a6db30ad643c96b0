// Stand-in for the paywall SDK (not served): the retry of a Play Billing call, which runs the call again.
package io.fenteno.google

object BillingRepository {
    object RetryPolicies {
        @JvmStatic
        fun a(call: () -> Any?) {
            call()
        }
    }
}
