package com.melvinia.beacon.internal.core.model

import jf.p_2

internal data class DocsConfigApi(
    @p_2(name = "siteVisible") val siteVisible: Boolean = false,
    @p_2(name = "domains") val domains: List<String> = emptyList(),
) {
    /**
     * Only the first domain is used; null when domains is empty.
     */
    val baseDocsUrl: String? = domains.firstOrNull()
}
