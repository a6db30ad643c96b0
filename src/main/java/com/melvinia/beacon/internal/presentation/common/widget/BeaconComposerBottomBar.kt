package com.melvinia.beacon.internal.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import com.melvinia.beacon.ui.R

/** The bar under a message being written: attach a file, send. */
class BeaconComposerBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val attachButton = ImageButton(context).apply {
        id = R.id.composerAttachButton
        setImageResource(R.drawable.hs_beacon_ic_attach)
        contentDescription = resources.getString(R.string.hs_beacon_attach)
    }
    val sendButton = Button(context).apply { id = R.id.composerSendButton; setText(R.string.hs_beacon_send) }

    init {
        orientation = HORIZONTAL
        addView(attachButton)
        addView(sendButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setUp(onSend: () -> Unit, onAttach: () -> Unit) {
        sendButton.setOnClickListener { onSend() }
        attachButton.setOnClickListener { onAttach() }
    }

    fun setAttachmentsEnabled(enabled: Boolean) {
        attachButton.visibility = if (enabled) VISIBLE else GONE
    }
}
