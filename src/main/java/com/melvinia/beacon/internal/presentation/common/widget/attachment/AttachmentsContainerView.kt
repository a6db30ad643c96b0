package com.melvinia.beacon.internal.presentation.common.widget.attachment

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melvinia.beacon.ui.R

/** The files attached to a message; a tap on one removes it. */
class AttachmentsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /** Shows the attachments (name to key) by name; onDelete gets the key of the one tapped. */
    fun render(attachments: List<Pair<String, String>>, onDelete: (String) -> Unit) {
        removeAllViews()
        attachments.forEach { (name, key) ->
            addView(TextView(context).apply {
                text = name
                contentDescription = resources.getString(R.string.hs_beacon_remove_attachment, name)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.hs_beacon_ic_clear, 0)
                setOnClickListener { onDelete(key) }
            })
        }
    }
}
