/*
 * Wraps an ExoPlayer in a styled player view that plays a single URL with its playback controls
 * kept hidden. Construction builds a bandwidth meter and a player that measures through it. setup
 * loads and prepares the media paused, attaches the player, and applies resize mode, volume and
 * repeat. play and pause only flip playWhenReady, so playback starts only after setup is followed
 * by play. setParams stores size bounds that onMeasure applies at layout, and release frees the
 * player.
 */
package io.fenteno.player

import android.content.Context
import android.net.Uri
import android.view.View

import androidx.annotation.Keep

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerLibraryInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.common.collect.ImmutableList

import io.fenteno.views.template.interfaces.PLYPlayerInterface

@Keep
internal class PLYPlayerView(context: Context) : StyledPlayerView(context), PLYPlayerInterface {

    /**
     * Bounds used by onMeasure; a value of zero or less leaves that side unbounded, and all four
     * start at zero.
     */
    private var componentMinWidth: Int = 0
    private var componentMaxWidth: Int = 0
    private var componentMinHeight: Int = 0
    private var componentMaxHeight: Int = 0

    /**
     * Built once in init and handed to the player, so its estimate reflects this player's own
     * downloads.
     */
    var bandwidthMeter: DefaultBandwidthMeter
    private var exoPlayer: ExoPlayer
    private val controllerVisibilityListener: StyledPlayerView.ControllerVisibilityListener

    init {
        bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

        // The player measures its bandwidth with the meter above
        exoPlayer = ExoPlayer.Builder(context).setBandwidthMeter(bandwidthMeter).build()

        // Visibility 0 is View.VISIBLE, so the controller is hidden again as soon as it appears;
        // setup registers this listener.
        controllerVisibilityListener = StyledPlayerView.ControllerVisibilityListener { visibility ->
            if (visibility == 0) {
                hideController()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Unregisters the listener before detaching; the player itself stays alive until release
        // is called.
        setControllerVisibilityListener(null as StyledPlayerView.ControllerVisibilityListener?)
        super.onDetachedFromWindow()
    }

    override fun pause() {
        exoPlayer.playWhenReady = false
    }

    override fun play() {
        exoPlayer.playWhenReady = true
    }

    /**
     * Only stores the bounds; they take effect on the next measure pass, and nothing here requests
     * one.
     */
    fun setParams(
            componentMinWidth: Int,
            componentMaxWidth: Int,
            componentMinHeight: Int,
            componentMaxHeight: Int
    ) {
        this.componentMinWidth = componentMinWidth
        this.componentMaxWidth = componentMaxWidth
        this.componentMinHeight = componentMinHeight
        this.componentMaxHeight = componentMaxHeight
    }

    override fun setup(url: String, contentMode: String, isMuted: Boolean, repeat: Boolean) {
        setParams(componentMinWidth, componentMaxWidth, componentMinHeight, componentMaxHeight)
        val mediaItem: MediaItem = MediaItem.Builder().setUri(Uri.parse(url)).build()
        exoPlayer.setMediaItems(ImmutableList.of(mediaItem))
        // Prepared paused, so loading starts but nothing plays until play sets playWhenReady.
        exoPlayer.playWhenReady = false
        exoPlayer.prepare()
        // "fill" and any unrecognized mode map to 4, and "fit" maps to 0, both resize-mode values
        // of the player view.
        setResizeMode(when {
            contentMode == "fill" -> 4
            contentMode == "fit" -> 0
            else -> 4
        })

        setPlayer(exoPlayer)
        setControllerAutoShow(false)

        if (isMuted) {
            exoPlayer.setVolume(0.0f)
        } else {
            exoPlayer.setVolume(1.0f)
        }

        exoPlayer.repeatMode = if (repeat) ExoPlayer.REPEAT_MODE_ALL else ExoPlayer.REPEAT_MODE_OFF

        // Together with the visibility listener, disabling the controller and a 1 ms show timeout
        // keep the controls off screen.
        hideController()
        setUseController(false)
        setControllerAutoShow(false)
        setControllerShowTimeoutMs(1)
        setControllerVisibilityListener(controllerVisibilityListener)
    }

    /**
     * The player is assigned only in init, so after this call the view cannot play again and needs
     * to be replaced.
     */
    override fun release() {
        exoPlayer.release()
    }

    /**
     * Clamps each requested size into its bounds while keeping the parent's measure mode; max is
     * applied before min, so min wins when min exceeds max. Example: max width 300 with a 500 px
     * spec gives 300, and min height 100 with a 60 px spec gives 100.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = View.MeasureSpec.getSize(widthMeasureSpec)
        val height: Int = View.MeasureSpec.getSize(heightMeasureSpec)

        var measuredWidth = widthMeasureSpec
        var measuredHeight = heightMeasureSpec

        // Adjust measured width if it exceeds maxWidth or is less than minWidth
        if (componentMaxWidth > 0 && componentMaxWidth < View.MeasureSpec.getSize(measuredWidth)) {
            measuredWidth = View.MeasureSpec.makeMeasureSpec(componentMaxWidth, View.MeasureSpec.getMode(measuredWidth))
        }
        if (componentMinWidth > 0 && componentMinWidth > View.MeasureSpec.getSize(measuredWidth)) {
            measuredWidth = View.MeasureSpec.makeMeasureSpec(componentMinWidth, View.MeasureSpec.getMode(measuredWidth))
        }

        // Adjust measured height if it exceeds maxHeight or is less than minHeight
        if (componentMaxHeight > 0 && componentMaxHeight < View.MeasureSpec.getSize(measuredHeight)) {
            measuredHeight = View.MeasureSpec.makeMeasureSpec(componentMaxHeight, View.MeasureSpec.getMode(measuredHeight))
        }
        if (componentMinHeight > 0 && componentMinHeight > View.MeasureSpec.getSize(measuredHeight)) {
            measuredHeight = View.MeasureSpec.makeMeasureSpec(componentMinHeight, View.MeasureSpec.getMode(measuredHeight))
        }

        super.onMeasure(measuredWidth, measuredHeight)
    }

    companion object {
        /** Reading it fails when the player library is absent. */
        val VERSION: String = ExoPlayerLibraryInfo.VERSION
    }
}
