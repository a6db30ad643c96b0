// Stand-in for the paywall SDK (not served): layout helpers of its template views (dp to px, colours, template sizes, direction) and the view that draws each template component.
package io.fenteno.views

import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import io.fenteno.ext.Direction
import io.fenteno.views.template.children.ImageView
import io.fenteno.views.template.children.LabelView
import io.fenteno.views.template.children.LoaderView
import io.fenteno.views.template.children.LottieView
import io.fenteno.views.template.children.SeparatorView
import io.fenteno.views.template.children.SpaceView
import io.fenteno.views.template.children.VideoView
import io.fenteno.views.template.containers.CarouselView
import io.fenteno.views.template.containers.FrameView
import io.fenteno.views.template.containers.ScrollContainerView
import io.fenteno.views.template.containers.StackView
import io.fenteno.views.template.models.Carousel
import io.fenteno.views.template.models.Component
import io.fenteno.views.template.models.Frame
import io.fenteno.views.template.models.Image
import io.fenteno.views.template.models.Label
import io.fenteno.views.template.models.Loader
import io.fenteno.views.template.models.Lottie
import io.fenteno.views.template.models.PageControl
import io.fenteno.views.template.models.Scroll
import io.fenteno.views.template.models.Separator
import io.fenteno.views.template.models.Spacer
import io.fenteno.views.template.models.Stack
import io.fenteno.views.template.models.Video
import io.fenteno.views.template.views.FentenoView
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

private val density: Float get() = Resources.getSystem().displayMetrics.density

fun px(dp: Float): Float = dp * density

fun px(dp: Int): Int = (dp * density).roundToInt()

@JvmName("intPx")
fun Int.px(): Int = px(this)

val currentDate: Date get() = Date()

fun isRightToLeft(): Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

/** A colour such as "#FF0000" or "#80FF0000"; the default when it is missing or unreadable. */
fun String?.parseColor(default: Int = Color.TRANSPARENT): Int = try {
    if (isNullOrBlank()) default else Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    default
}

@JvmName("colorOf")
fun parseColor(color: String?, default: Int): Int = color.parseColor(default)

/**
 * A template size: dp ("120"), a share of the target ("50%"), "fill" (match parent) or "fit"
 * (wrap content); the default when it is missing or unreadable.
 */
private fun computeSize(value: String?, default: Int, target: Int): Int {
    val size = value?.trim() ?: return default
    return when {
        size == "fill" -> ViewGroup.LayoutParams.MATCH_PARENT
        size == "fit" -> ViewGroup.LayoutParams.WRAP_CONTENT
        size.endsWith("%") -> size.dropLast(1).toFloatOrNull()?.let { (target * it / 100).roundToInt() } ?: default
        else -> size.toFloatOrNull()?.let { px(it).roundToInt() } ?: default
    }
}

fun View.computeWidth(
    value: String?,
    default: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    target: Int = resources.displayMetrics.widthPixels
): Int = computeSize(value, default, target)

fun View.computeHeight(
    value: String?,
    default: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    target: Int = resources.displayMetrics.heightPixels
): Int = computeSize(value, default, target)

/** Builds the view of a template component and sets it up in this parent; a page control is drawn by its carousel. */
internal fun ViewGroup.getComponentView(component: Component): FentenoView<*>? {
    val view: FentenoView<*>? = when (component) {
        is Label -> LabelView(context, component)
        is Image -> ImageView(context, component)
        is Video -> VideoView(context, component)
        is Lottie -> LottieView(context, component)
        is Spacer -> SpaceView(context, component)
        is Separator -> SeparatorView(context, component)
        is Loader -> LoaderView(context, component)
        is Frame -> FrameView(context, component)
        is Stack -> StackView(context, component)
        is Scroll -> ScrollContainerView(context, component.direction ?: Direction.vertical, component)
        is Carousel -> CarouselView(context, component)
        is PageControl -> null
    }
    view?.setup(this)
    return view
}
