@file:JvmName("StringExtensionsKt")

package com.melvinia.beacon.internal.presentation.extensions

import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.util.Linkify
import androidx.core.text.HtmlCompat
import app.network.ApiException
import com.melvinia.beacon.internal.data.extensions.parseApiDate
import java.text.DateFormat

/** "#RRGGBB" or "#AARRGGBB" to a colour int. */
fun String.parseColor(): Int = Color.parseColor(this)

/** Fills the "{{ name }}" placeholder of a label. */
fun String.formatName(name: String): String = replace(Regex("\\{\\{\\s*name\\s*\\}\\}"), name)

/** The first letters of the first two words, upper case: "Help Bot" gives "HB". */
fun String.initials(): String =
    trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercase() }

/** The HTML of a thread as styled text. */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The chat text as it is, its web addresses, e-mail addresses and phone numbers made links. */
fun String?.linkifyWithoutFromHtml(): Spannable = SpannableString(orEmpty()).also { Linkify.addLinks(it, Linkify.ALL) }

/** An API date as a conversation's title gives it ("Dec 16, 2026"); empty when it is missing. */
fun String?.formatForConversationTitle(): String =
    parseApiDate()?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) } ?: ""

fun String?.isImage(): Boolean = this != null && startsWith("image/")

fun String?.isGif(): Boolean = this == "image/gif"

fun ApiException.is404(): Boolean = code == 404

fun ApiException.is409(): Boolean = code == 409

fun Uri.isContentScheme(): Boolean = scheme == "content"

fun Uri.isFileScheme(): Boolean = scheme == "file"
