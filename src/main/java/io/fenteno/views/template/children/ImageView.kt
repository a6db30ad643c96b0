/*
 * Shows an image component in a plain ImageView on TV and an AppCompatImageView elsewhere. setup
 * posts the companion function c to the view's queue, so it runs after the view is attached and
 * can read measured sizes when they exist. c caps the size, maps the content mode to a scale type,
 * picks the best-fitting URL and enqueues a Coil load into the view.
 */
package io.fenteno.views.template.children

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import coil.request.ImageRequest
import io.fenteno.common.isTV
import io.fenteno.managers.PLYManager
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.template.models.Image

internal class ImageView(
    override val context: Context,
    override val component: Image,
) : ChildView<Image>(context, component) {
    override val view: android.widget.ImageView = if (context.isTV()) android.widget.ImageView(context) else AppCompatImageView(context)

    /**
     * Keeps only sizes whose width and height are both known and at least the view's. It sorts
     * them ascending by height for a wide view and by width otherwise, then takes the first. If
     * sizes is null or none fit, it returns imageUrl. Example: a 300x200 view with sizes 400x250
     * and 600x400 sorts by height and picks 400x250.
     */
    private fun getImageUrl(viewWidth: Int, viewHeight: Int): String? {
        return component.sizes?.filter { size ->
            size.width?.let { width -> width >= viewWidth } == true &&
                    size.height?.let { height -> height >= viewHeight } == true
        }?.sortedBy { size ->
            if (viewWidth > viewHeight) size.height else size.width
        }?.firstOrNull()?.url ?: component.imageUrl
    }

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        view.post { c(this) }
    }

    companion object {
        // Sizes the view and loads its image once it is laid out
        @JvmStatic
        fun c(imageView: ImageView): Unit = with(imageView) {
            if (componentMaxHeight > 0) {
                view.maxHeight = componentMaxHeight
            }
            if (componentMaxWidth > 0) {
                view.maxWidth = componentMaxWidth
            }

            // maxWidth and maxHeight set above only take effect while adjustViewBounds is true.
            view.adjustViewBounds = true

            // check content mode
            val contentMode = component.contentMode ?: component.style().contentMode
            // The component's contentMode wins over the style's. Only "center" and "fit" avoid
            // cropping; "crop", "fill", null and any other value all crop.
            view.scaleType = when (contentMode) {
                "center" -> {
                    android.widget.ImageView.ScaleType.CENTER_INSIDE
                }
                "fit" -> {
                    android.widget.ImageView.ScaleType.FIT_CENTER
                }
                "crop" -> {
                    android.widget.ImageView.ScaleType.CENTER_CROP
                }
                "fill" -> {
                    android.widget.ImageView.ScaleType.CENTER_CROP
                }
                else -> {
                    android.widget.ImageView.ScaleType.CENTER_CROP
                }
            }

            var imageUrl: String? = null

            // A size of 0 means the view has not been measured yet, so the style value is computed
            // instead, with -1 passed as its default. A negative result lets every size pass that
            // dimension's check in getImageUrl.
            val calcWidth = if (view.measuredWidth > 0) view.measuredWidth else view.computeWidth(component.style().width, -1)
            val calcHeight = if (view.measuredHeight > 0) view.measuredHeight else view.computeHeight(component.style().height, -1)

            imageUrl = getImageUrl(calcWidth, calcHeight)

            val imageRequest = ImageRequest.Builder(view.context)
                .data(imageUrl)
                .target(view)
                .build()
            // The load is asynchronous on the shared loader, and the target view receives the
            // result.
            PLYManager.coilImageLoader.enqueue(imageRequest)
            Unit
        }
    }
}
