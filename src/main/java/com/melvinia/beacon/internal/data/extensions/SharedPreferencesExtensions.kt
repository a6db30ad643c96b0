@file:JvmName("SharedPreferencesExtensionsKt")

package com.melvinia.beacon.internal.data.extensions

import android.content.SharedPreferences
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A missing key or a stored null gives the default. */
@JvmOverloads
fun SharedPreferences.getStringOrEmpty(key: String, default: String = ""): String =
    getString(key, null) ?: default

/** Dates go to and come from the API as ISO-8601 UTC with milliseconds. */
private fun apiFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

fun Date.formatToApi(): String = apiFormat().format(this)

fun nowUTCFormattedToApi(): String = Date().formatToApi()

/** An API date, or null when it is missing or not in the API's form. */
fun String?.parseApiDate(): Date? = this?.let { runCatching { apiFormat().parse(it) }.getOrNull() }

/** "5 minutes ago" and the like; under a minute (or a date in the future) gives [justNow]. */
fun String?.relativeTime(justNow: String): String {
    val time = parseApiDate()?.time ?: return ""
    val now = System.currentTimeMillis()
    return if (now - time < DateUtils.MINUTE_IN_MILLIS) justNow
    else DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString()
}
