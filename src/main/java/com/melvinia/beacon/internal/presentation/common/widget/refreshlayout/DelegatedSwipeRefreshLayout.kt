package com.melvinia.beacon.internal.presentation.common.widget.refreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh over a list that is not its direct child; the delegate says when it may pull. */
class DelegatedSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    var viewDelegate: ViewDelegate? = null
    var scrollingView: View? = null

    override fun canChildScrollUp(): Boolean {
        val view = scrollingView ?: return super.canChildScrollUp()
        val delegate = viewDelegate ?: return view.canScrollVertically(-1)
        return !delegate.isReadyForPull(view)
    }
}
