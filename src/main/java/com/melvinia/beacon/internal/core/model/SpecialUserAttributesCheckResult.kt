package com.melvinia.beacon.internal.core.model

/**
 * A special class we send back after checking for valid user logged in attributes
 */
internal data class SpecialUserAttributesCheckResult(
    val validCompany: String?,
    val validJobTitle: String?,
    val validAvatarURL: String?
)
