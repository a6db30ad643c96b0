package io.fenteno.player

import android.content.Context
import android.net.Uri
import android.view.View

import androidx.annotation.Keep

import c7.e_2
import c7.g1_2
import c7.l2_2
import c7.r_2
import c7.u0_2
import c7.u_2
import c7.v_2

import com.google.common.collect.n0_2

import io.fenteno.views.template.interfaces.PLYPlayerInterface

import app.device.c_2

import u8.f0_2
import u8.h0_2

import v8.s_2

import w8.a_2

@Keep
internal class PLYPlayerView(context: Context) : h0_2(context), PLYPlayerInterface {

    /**
     * Zero or negative bounds are ignored when measuring.
     */
    private var componentMinWidth: Int = 0
    private var componentMaxWidth: Int = 0
    private var componentMinHeight: Int = 0
    private var componentMaxHeight: Int = 0

    var bandwidthMeter: s_2
    private var exoPlayer: v_2
    private val controllerVisibilityListener: f0_2

    init {
        // Build the bandwidth meter from its builder's state
        val meterBuilder = v8.r_2(context)
        // The builder's fields are cast to the types the constructor expects.
        @Suppress("UNCHECKED_CAST")
        bandwidthMeter = s_2(
                meterBuilder.d as Context,
                meterBuilder.e as Map<Int, Long>,
                meterBuilder.b,
                meterBuilder.f as a_2,
                meterBuilder.c
        )

        // Build the player with the bandwidth meter supplied to the wrapped builder
        val playerBuilder = c_2(context)
        val wrappedBuilder = playerBuilder.d as u_2
        // t is set only after both checks see it false, so this wrapped builder cannot pass
        // through here a second time.
        c4.a_2.j(!wrappedBuilder.t)
        wrappedBuilder.g = r_2(bandwidthMeter, 0)
        c4.a_2.j(!wrappedBuilder.t)
        wrappedBuilder.t = true
        exoPlayer = l2_2(wrappedBuilder)

        // Hides the controller whenever the listener reports 0.
        controllerVisibilityListener = f0_2 { visibility ->
            if (visibility == 0) {
                hideController()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Clear the listener before detaching so the lambda no longer calls hideController on a
        // detached view.
        setControllerVisibilityListener(null as f0_2?)
        super.onDetachedFromWindow()
    }

    override fun pause() {
        exoPlayer.r(false)
    }

    override fun play() {
        exoPlayer.r(true)
    }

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
        val mediaItemBuilder = u0_2()
        mediaItemBuilder.d = Uri.parse(url)
        val mediaItem: g1_2 = mediaItemBuilder.a()
        (exoPlayer as e_2).p(n0_2.w(mediaItem))
        // Passes false as pause() does, so the new item does not start until play().
        exoPlayer.r(false)
        exoPlayer.a()
        // Unknown content modes fall back to the same value as "fill".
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

        exoPlayer.B(if (repeat) 2 else 0)

        hideController()
        setUseController(false)
        setControllerAutoShow(false)
        // A 1 ms timeout hides any controller that still appears almost at once.
        setControllerShowTimeoutMs(1)
        setControllerVisibilityListener(controllerVisibilityListener)
    }

    override fun release() {
        exoPlayer.release()
    }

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
}
