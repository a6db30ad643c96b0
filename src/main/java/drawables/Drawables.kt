package drawables

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Tints the drawable in the given colour. */
fun Drawable.tint(color: Int) = DrawableCompat.setTint(this, color)
