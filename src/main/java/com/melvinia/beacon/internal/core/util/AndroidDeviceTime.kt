package com.melvinia.beacon.internal.core.util

import java.util.TimeZone

import sq.a_2
import sq.j_2
import sq.z_2

internal class AndroidDeviceTime : DeviceTime {
    /**
     * Computed on every read, so a change to the default time zone applies to the next read.
     */
    override val now: j_2
        get() {
            val epoch = j_2.e
            val timezoneId = TimeZone.getDefault().id

            // Short zone ids are resolved through the alias map before the zone is looked up
            val clock = a_2(
                z_2.p(z_2.c[timezoneId] ?: timezoneId)
            )

            return j_2.x(clock)
        }
}
