// Stand-in for the paywall SDK (not served): the Android views its template views draw into (a frame that keeps its style bounds, text, separator, progress, Lottie animation).
package io.fenteno.views.template.views

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import io.fenteno.views.template.interfaces.PLYLottieInterface

/** Keeps a measure spec within the bounds; 0 or less means no bound. */
private fun bound(spec: Int, min: Int, max: Int): Int {
    val size = View.MeasureSpec.getSize(spec)
    val mode = View.MeasureSpec.getMode(spec)
    return when {
        max > 0 && size > max -> View.MeasureSpec.makeMeasureSpec(max, if (mode == View.MeasureSpec.UNSPECIFIED) View.MeasureSpec.AT_MOST else mode)
        min > 0 && size < min && mode != View.MeasureSpec.UNSPECIFIED -> View.MeasureSpec.makeMeasureSpec(min, mode)
        else -> spec
    }
}

class PLYFrameLayout(context: Context) : ConstraintLayout(context) {
    private var minWidth = 0
    private var maxWidth = 0
    private var minHeight = 0
    private var maxHeight = 0

    fun setParams(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int) {
        this.minWidth = minWidth
        this.maxWidth = maxWidth
        this.minHeight = minHeight
        this.maxHeight = maxHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(bound(widthMeasureSpec, minWidth, maxWidth), bound(heightMeasureSpec, minHeight, maxHeight))
    }
}

class PLYProgressBar(context: Context) : ProgressBar(context) {
    private var minWidth = 0
    private var maxWidth = 0
    private var minHeight = 0
    private var maxHeight = 0

    init {
        isIndeterminate = true
    }

    fun setParams(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int) {
        this.minWidth = minWidth
        this.maxWidth = maxWidth
        this.minHeight = minHeight
        this.maxHeight = maxHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(bound(widthMeasureSpec, minWidth, maxWidth), bound(heightMeasureSpec, minHeight, maxHeight))
    }
}

class PLYTextView(context: Context) : AppCompatTextView(context)

class PLYSeparator(context: Context) : View(context)

class PLYLottieView(context: Context) : LottieAnimationView(context), PLYLottieInterface {
    override fun setup(url: String, repeat: Boolean, scaleType: ImageView.ScaleType) {
        this.scaleType = scaleType
        repeatCount = if (repeat) LottieDrawable.INFINITE else 0
        setAnimationFromUrl(url)
    }

    override fun play() = playAnimation()

    override fun stop() = pauseAnimation()
}
