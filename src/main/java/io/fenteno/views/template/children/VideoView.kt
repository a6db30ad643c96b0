/*
 * Shows a video component. The view is chosen once: a host-provided Fenteno.playerView first, then
 * PLYPlayerView if the optional player module is present, else a blank View. Only views
 * implementing PLYPlayerInterface are configured, played, paused and released. onDisplayed
 * schedules play in a tracked job after 100 ms; onHidden cancels it and pauses, and onDestroy
 * cancels it and releases.
 */
package io.fenteno.views.template.children

import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.Fenteno
import io.fenteno.player.PLYPlayerView
import io.fenteno.views.template.interfaces.PLYPlayerInterface
import io.fenteno.views.template.models.Video
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class VideoView(override val context: Context, override val component: Video) : ChildView<Video>(context, component) {

    /**
     * The getters declared below have no backing fields, so this initializer can read them before
     * their declarations.
     */
    override val view: View = if (hasProvidedPlayer) clientPlayerView else if(hasPlayerModule) plyPlayerView else View(context)

    private val clientPlayerView
        get(): View {
            // A View is used as given. A String is treated as a class name and built through a
            // constructor taking only Context; any failure is logged. Other types, or a failed
            // build, fall through to a blank View.
            Fenteno.playerView?.let {
                when(it) {
                    is View -> {
                        return it
                    }
                    is String -> {
                        try {
                            val clazz = Class.forName(it)
                            val constructor = clazz.getDeclaredConstructor(Context::class.java)
                            return constructor.newInstance(context) as View
                        } catch (e: Exception) {
                            PLYLogger.e(
                                "Unable to create instance of player view",
                                exception = e
                            )
                        }
                    }
                }
            }
            return View(context)
        }

    private val plyPlayerView
        get(): View {
            return try {
                // Reading VERSION loads the module class first. This getter is only reached after
                // hasPlayerModule returned true.
                PLYPlayerView.VERSION
                PLYPlayerView::class.java.getDeclaredConstructor(Context::class.java).newInstance(context) as View
            } catch (e: Exception) {
                PLYLogger.e(
                    "Unable to create instance of PLYPlayerView",
                    exception = e
                )
                View(context)
            }
        }

    /**
     * Holds the pending delayed play so that hide, destroy or a repeated display can cancel it.
     */
    private var playJob: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        playJob?.cancel()
        if(view is PLYPlayerInterface) {
            (view as PLYPlayerInterface).release()
        }
    }

    override fun onDisplayed() {
        super.onDisplayed()
        if(view is PLYPlayerInterface) {
            // Cancelling first ensures two quick displays lead to one play, not two.
            playJob?.cancel()
            playJob = launch {
                delay(100)
                (view as PLYPlayerInterface).play()
            }
        }
    }

    override fun onHidden() {
        super.onHidden()
        playJob?.cancel()
        if(view is PLYPlayerInterface) {
            (view as PLYPlayerInterface).pause()
        }
    }

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        if(view is PLYPlayerInterface) {
            // With a null videoUrl the player is left unconfigured, though onDisplayed still calls
            // play on it.
            component.videoUrl?.let {
                (view as PLYPlayerInterface).setup(
                    url = it,
                    contentMode = component.contentMode,
                    mute = component.isMuted,
                    loop = component.repeat
                )
            }
        }
    }

    // The player module is optional; reading from its class fails when it is absent
    private val hasPlayerModule
        get(): Boolean {
            // Throwable is caught because a missing class is reported as NoClassDefFoundError, an
            // Error and not an Exception.
            return try {
                PLYPlayerView.VERSION
                true
            } catch (e: Throwable){
                false
            }
        }

    private val hasProvidedPlayer
        get(): Boolean = Fenteno.playerView != null
}
