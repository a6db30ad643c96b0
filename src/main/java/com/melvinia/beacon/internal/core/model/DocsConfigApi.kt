/*
 * Parsed docs settings; the base URL is the first listed domain.
 */
package com.melvinia.beacon.internal.core.model

import com.squareup.moshi.Json

internal data class DocsConfigApi(
    @Json(name = "siteVisible") val siteVisible: Boolean = false,
    @Json(name = "domains") val domains: List<String> = emptyList(),
) {
    /**
     * Null when domains is empty.
     */
    val baseDocsUrl: String? = domains.firstOrNull()
}
