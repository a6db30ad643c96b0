// Stand-in for the paywall SDK (not served): countdown labels end the given number of seconds from now.
package io.fenteno.common

import java.util.Date

object CountdownHelper {
    fun getEndDate(seconds: Long): Date = Date(System.currentTimeMillis() + seconds * 1000)
}
