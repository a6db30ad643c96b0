/*
 * Shows a Lottie animation either in a view the host supplies through Fenteno.lottieView or in the
 * built-in PLYLottieView. Only views implementing PLYLottieInterface receive the URL, loop and
 * scale settings, play and stop; any other view is just placed in the layout. Playback follows
 * display: onDisplayed plays, while onHidden and onDestroy stop.
 */
package io.fenteno.views.template.children

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import io.fenteno.ext.Fenteno
import io.fenteno.views.template.interfaces.PLYLottieInterface
import io.fenteno.views.template.models.Lottie
import io.fenteno.views.template.views.PLYLottieView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Keep
internal class LottieView(override val context: Context, override val component: Lottie) : ChildView<Lottie>(context, component) {
    /**
     * Chosen once, when the object is built. If Fenteno.lottieView is set, its result is used,
     * and a blank View replaces a null result. Otherwise the built-in PLYLottieView is used.
     */
    override val view: View = if (hasProvidedLottieView) clientLottieView else PLYLottieView(context)

    /**
     * Play runs in a coroutine after a 100 ms delay; the coroutine is not kept, unlike in
     * VideoView.
     */
    fun play() {
        if(view is PLYLottieInterface)
            launch {
                delay(100)
                (view as PLYLottieInterface).play()
            }
    }

    private val clientLottieView
        get(): View {
            val clientView = Fenteno.lottieView?.invoke()
            return clientView
                ?: View(context)
        }

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        // Nothing is configured when animationUrl is null. A null repeat counts as no loop, and
        // only zoomToFill == true selects crop; otherwise the animation is fitted inside.
        if(view is PLYLottieInterface) {
            component.animationUrl?.let {
                (view as PLYLottieInterface).setup(
                    it,
                    component.repeat == true,
                    if (component.zoomToFill == true) android.widget.ImageView.ScaleType.CENTER_CROP else android.widget.ImageView.ScaleType.CENTER_INSIDE
                )
            }
        }
        // Posted so the size caps are applied after the view is queued.
        view.post { c(this) }
    }

    fun stop() {
        if(view is PLYLottieInterface)
            launch {
                (view as PLYLottieInterface).stop()
            }
    }

    override fun onDestroy() {
        stop()
    }

    /**
     * Kept as a getter with no backing field because the initializer of view, declared above,
     * reads it. A stored val declared here would not be initialized yet at that point.
     */
    private val hasProvidedLottieView
        get(): Boolean = Fenteno.lottieView != null

    override fun onDisplayed() {
        play()
    }

    override fun onHidden() {
        stop()
    }

    companion object {
        @JvmStatic
        fun c(lottieView: LottieView) = with(lottieView) {
            // Caps apply only when the chosen view is an ImageView; other views keep no maximum.
            if (componentMaxHeight > 0 && view is android.widget.ImageView) {
                (view as android.widget.ImageView).maxHeight = componentMaxHeight
            }
            if (componentMaxWidth > 0 && view is android.widget.ImageView) {
                (view as android.widget.ImageView).maxWidth = componentMaxWidth
            }
        }
    }
}
