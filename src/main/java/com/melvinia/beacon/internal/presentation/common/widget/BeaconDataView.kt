package com.melvinia.beacon.internal.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.hide
import views.show

/** A list with its loading, empty and error states in one place. */
class BeaconDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    val loadingView = BeaconLoadingView(context)
    val errorView = ErrorView(context)

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(loadingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        showLoading()
    }

    fun showLoading() {
        loadingView.show()
        recyclerView.hide()
        errorView.hide()
    }

    fun showList() {
        recyclerView.show()
        loadingView.hide()
        errorView.hide()
    }

    fun showError(errorType: ErrorView.ErrorType) {
        errorView.setErrorType(errorType).show()
        recyclerView.hide()
        loadingView.hide()
    }

    /** Whether a pull to refresh may start here: the list is scrolled to its top. */
    fun canScroll(): Boolean = !recyclerView.canScrollVertically(-1)
}
