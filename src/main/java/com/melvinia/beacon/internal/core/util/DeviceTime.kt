package com.melvinia.beacon.internal.core.util

import sq.j_2

/**
 * Callers read time through this interface, so another implementation can replace the device
 * clock.
 */
internal interface DeviceTime {
    val now: j_2
}
