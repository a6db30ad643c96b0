// Stand-in for the paywall SDK (not served): what its video and Lottie components ask of a player view.
package io.fenteno.views.template.interfaces

import android.widget.ImageView

interface PLYPlayerInterface {
    fun setup(url: String, contentMode: String, mute: Boolean, loop: Boolean)
    fun play()
    fun pause()
    fun release()
}

interface PLYLottieInterface {
    fun setup(url: String, repeat: Boolean, scaleType: ImageView.ScaleType)
    fun play()
    fun stop()
}
