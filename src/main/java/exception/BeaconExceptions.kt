package exception

import java.util.concurrent.CancellationException

/** The API has no beacon under the configured id. */
class BeaconUnavailableException : Exception("Beacon not available")

/** Cancels a waiting home refresh when a newer one starts. */
class RefreshCancelledException : CancellationException("Home refresh replaced")
