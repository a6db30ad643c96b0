/*
 * Interface exposing the current time as an Instant through one property.
 */
package com.melvinia.beacon.internal.core.util

import org.threeten.bp.Instant

internal interface DeviceTime {
    val now: Instant
}
