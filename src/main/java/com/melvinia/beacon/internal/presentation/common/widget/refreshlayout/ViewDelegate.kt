package com.melvinia.beacon.internal.presentation.common.widget.refreshlayout

import android.view.View

/** Tells a pull-to-refresh layout whether the list it wraps is at its top. */
interface ViewDelegate {
    fun isReadyForPull(view: View): Boolean = !view.canScrollVertically(-1)
}
