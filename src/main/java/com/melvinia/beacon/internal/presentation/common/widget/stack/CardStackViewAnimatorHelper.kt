package com.melvinia.beacon.internal.presentation.common.widget.stack

/** A card of a card stack that may animate in once. */
interface CardStackViewAnimatorHelper {
    fun shouldAnimate(): Boolean
}
