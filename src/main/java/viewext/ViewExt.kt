package viewext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

/** Fades the view out after delay and then takes it out of the layout. */
fun View.hideAnimated(duration: Long, delay: Long, animationEnd: (() -> Unit)? = null) {
    animate().alpha(0f).setStartDelay(delay).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            gone()
            animationEnd?.invoke()
        }
    })
}
