package com.melvinia.beacon.internal.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.melvinia.beacon.ui.R
import views.setVisible

/** Shown when a message went out: a title, a line, and a way on. */
class EndedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val titleView = TextView(context).apply { id = R.id.endedTitle; textSize = 20f }
    val messageView = TextView(context).apply { id = R.id.endedMessage }
    val actionButton = Button(context).apply { id = R.id.endedAction }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(titleView)
        addView(messageView)
        addView(actionButton)
    }

    fun render(title: String, message: String, action: String?, onAction: () -> Unit) {
        titleView.text = title
        messageView.text = message
        actionButton.setVisible(action != null)
        actionButton.text = action
        actionButton.setOnClickListener { onAction() }
    }
}
