package beacon

import app.beacon.SdkSettings
import app.network.BeaconApi
import exception.BeaconUnavailableException
import policy.CachePolicy

/** The outcome of loading the beacon's config. */
sealed class LoadResult

class LoadSuccess(val config: com.melvinia.beacon.internal.core.model.BeaconConfigApi) : LoadResult()

class LoadFailure(val cause: Throwable) : LoadResult()

/**
 * Loads the beacon's config from the API and keeps it in the settings. DEFAULT reuses the config
 * loaded in this process; a beacon the API does not know (no id) is unavailable.
 */
class BeaconLoader(private val api: BeaconApi, private val settings: SdkSettings) {
    private var loaded = false

    suspend fun load(policy: CachePolicy): LoadResult {
        if (policy == CachePolicy.DEFAULT && loaded && settings.config.isValid()) return LoadSuccess(settings.config)
        return try {
            val config = api.createBeaconSession()
            if (!config.isValid()) return LoadFailure(BeaconUnavailableException())
            settings.saveConfig(config)
            loaded = true
            LoadSuccess(config)
        } catch (t: Throwable) {
            LoadFailure(t)
        }
    }
}
