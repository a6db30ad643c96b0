package com.melvinia.beacon.internal.core.util

import java.util.TimeZone

import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

internal class AndroidDeviceTime : DeviceTime {
    /**
     * Computed on every read, so a change to the default time zone applies to the next read.
     */
    override val now: Instant
        get() {
            val epoch = Instant.EPOCH
            val timezoneId = TimeZone.getDefault().id

            // Short zone ids are resolved through the alias map before the zone is looked up
            val clock = Clock.system(
                ZoneId.of(ZoneId.SHORT_IDS[timezoneId] ?: timezoneId)
            )

            return Instant.now(clock)
        }
}
