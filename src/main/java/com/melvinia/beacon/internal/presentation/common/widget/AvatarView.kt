package com.melvinia.beacon.internal.presentation.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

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
}
