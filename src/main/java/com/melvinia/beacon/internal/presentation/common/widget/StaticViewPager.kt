package com.melvinia.beacon.internal.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/** A pager over the views declared inside it, which stay its children; the tabs move it, swipes don't. */
class StaticViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        val pages = (0 until childCount).map { getChildAt(it) }
        adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                pages[position].also { if (it.parent == null) container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            }
        }
        offscreenPageLimit = pages.size
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
