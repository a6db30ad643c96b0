// Stand-in for the paywall SDK (not served): the dots under a template carousel, one per page, the page the carousel snaps to in the selected colour.
package io.fenteno.views.template.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import io.fenteno.views.px

class PagerIndicator(context: Context) : android.view.View(context) {
    private var pageCount = 0
    private var current = 0
    private var selectedColor = Color.WHITE
    private var unselectedColor = Color.LTGRAY
    private var snapHelper: SnapHelper? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dot = px(8)
    private val gap = px(8)

    val currentItem: Int get() = current

    fun setCurrentItem(item: Int) {
        current = item
        invalidate()
    }

    fun setPageCount(count: Int) {
        pageCount = count
        requestLayout()
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
        invalidate()
    }

    fun setUnselectedColor(color: Int) {
        unselectedColor = color
        invalidate()
    }

    fun setSnapHelper(snapHelper: SnapHelper) {
        this.snapHelper = snapHelper
    }

    /** Follows the page the list settles on while it scrolls. */
    fun setRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager ?: return
                val view = snapHelper?.findSnapView(layoutManager) ?: return
                val position = layoutManager.getPosition(view)
                if (position in 0 until pageCount) setCurrentItem(position)
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(pageCount * dot + (pageCount - 1).coerceAtLeast(0) * gap, widthMeasureSpec),
            resolveSize(dot, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = pageCount * dot + (pageCount - 1).coerceAtLeast(0) * gap
        var x = (width - total) / 2f + dot / 2f
        for (page in 0 until pageCount) {
            paint.color = if (page == current) selectedColor else unselectedColor
            canvas.drawCircle(x, height / 2f, dot / 2f, paint)
            x += dot + gap
        }
    }
}
