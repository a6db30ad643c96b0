package settings

/** The help's stored settings, as the conversations screen names them. */
typealias BeaconDatastore = app.beacon.SdkSettings
