package com.melvinia.beacon.internal.presentation.ui.home

/** The home screen's tabs, in their order on screen. */
enum class a_2 {
    ANSWER,
    ASK;

    companion object {
        private val entriesLazy = lazy { entries.toTypedArray() }

        @JvmStatic
        fun c(): Lazy<Array<a_2>> = entriesLazy

        /** The tab shown when none is chosen. */
        @JvmStatic
        fun b(): a_2 = ANSWER
    }
}
