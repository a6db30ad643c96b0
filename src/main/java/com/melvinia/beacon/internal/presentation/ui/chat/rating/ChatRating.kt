package com.melvinia.beacon.internal.presentation.ui.chat.rating

/** A chat's rating as the customer gives it and the chat API takes it. */
object ChatRating {
    enum class RatingValue(private val apiValue: Int) {
        POSITIVE(1), NEUTRAL(2), NEGATIVE(3);

        fun value(): Int = apiValue
    }
}
