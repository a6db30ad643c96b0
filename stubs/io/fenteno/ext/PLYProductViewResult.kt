// Stand-in for the paywall SDK (not served): how a paywall ended.
package io.fenteno.ext

enum class PLYProductViewResult {
    PURCHASED,
    CANCELLED,
    RESTORED
}
