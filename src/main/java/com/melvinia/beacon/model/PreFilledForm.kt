package com.melvinia.beacon.model

/** Values the contact form opens with: set by the app, or saved from an unsent form. */
data class PreFilledForm(
    val name: String,
    val subject: String,
    val message: String,
    val customFieldValues: Map<Int, String>,
    val attachments: List<String>,
    val email: String,
)

val EMPTY_PREFILLED_FORM = PreFilledForm("", "", "", emptyMap(), emptyList(), "")
