package com.melvinia.beacon.internal.core.util

import android.os.Build

/** The device as the API's user agent names it. */
class DeviceInformation {
    fun brand(): String = Build.BRAND.orEmpty()

    fun model(): String = Build.MODEL.orEmpty()

    fun osVersion(): String = Build.VERSION.RELEASE.orEmpty()
}

/** The help SDK's own version, sent with each API call. */
class SDKInformation {
    fun versionName(): String = VERSION

    companion object {
        const val VERSION = "5.0.0"
    }
}
