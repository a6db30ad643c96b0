package com.melvinia.beacon.internal.presentation.common.widget.stack

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The article cards, newest on top: the list shows the last card and scrolls to it as cards come. */
class CardStackRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    init {
        layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
    }

    override fun onChildAttachedToWindow(child: android.view.View) {
        super.onChildAttachedToWindow(child)
        val holder = getChildViewHolder(child)
        if (holder is CardStackViewAnimatorHelper && holder.shouldAnimate()) {
            child.translationY = height.toFloat()
            child.animate().translationY(0f).setDuration(300L)
        }
    }
}
