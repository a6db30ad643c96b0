package com.melvinia.beacon.internal.presentation.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.melvinia.beacon.internal.presentation.extensions.initials

/** An agent's avatar: a round badge with the initials (photos are not fetched). */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var avatarUrl: String? = null
        private set

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FF5C6B7A"))
        }
    }

    fun renderAvatarOrInitials(avatarUrl: String?, initials: String?) {
        this.avatarUrl = avatarUrl
        text = initials.orEmpty()
    }

    /** Shows the initials of the name (a system author's avatar). */
    fun renderInitials(name: String?) {
        renderAvatarOrInitials(null, name.orEmpty().initials())
    }
}
