// Stand-in for the paywall SDK (not served): countdown labels end the given number of seconds from now; their tags ({{COUNTDOWN_DAYS}} ...) show what is left.
package io.fenteno.common

import java.util.Date
import java.util.concurrent.TimeUnit

object CountdownHelper {
    enum class CountdownTag(val unit: TimeUnit, val modulo: Long) {
        DAYS(TimeUnit.DAYS, Long.MAX_VALUE),
        HOURS(TimeUnit.HOURS, 24),
        MINUTES(TimeUnit.MINUTES, 60),
        SECONDS(TimeUnit.SECONDS, 60);

        val tag: String get() = "{{COUNTDOWN_$name}}"
    }

    fun getEndDate(seconds: Long): Date = Date(System.currentTimeMillis() + seconds * 1000)

    fun parse(tag: CountdownTag, endDate: Date?, text: String): String {
        if (endDate == null || !text.contains(tag.tag)) return text
        val left = (endDate.time - System.currentTimeMillis()).coerceAtLeast(0)
        val value = tag.unit.convert(left, TimeUnit.MILLISECONDS) % tag.modulo
        return text.replace(tag.tag, value.toString().padStart(2, '0'))
    }
}
