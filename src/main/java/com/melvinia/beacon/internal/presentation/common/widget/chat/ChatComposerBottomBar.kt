package com.melvinia.beacon.internal.presentation.common.widget.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import com.melvinia.beacon.ui.R

/** The chat's composer: attach, the message field, send. */
class ChatComposerBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val attachButton = ImageButton(context).apply {
        id = R.id.chatComposerAttach
        setImageResource(R.drawable.hs_beacon_ic_attach)
        contentDescription = resources.getString(R.string.hs_beacon_attach)
    }
    val messageInput = EditText(context).apply { id = R.id.chatComposerInput; setHint(R.string.hs_beacon_chat_hint) }
    val sendButton = ImageButton(context).apply {
        id = R.id.chatComposerSend
        setImageResource(R.drawable.hs_beacon_ic_send)
        contentDescription = resources.getString(R.string.hs_beacon_send)
    }

    init {
        orientation = HORIZONTAL
        addView(attachButton)
        addView(messageInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(sendButton)
    }

    fun setUp(onSend: () -> Unit, onAttach: () -> Unit) {
        sendButton.setOnClickListener { b(this, onSend, it) }
        attachButton.setOnClickListener { onAttach() }
    }

    companion object {
        /** A send click: runs the action when there is text to send. */
        @JvmStatic
        fun b(bar: ChatComposerBottomBar, onSend: () -> Unit, view: View) {
            if (bar.messageInput.text.isNotBlank()) onSend()
        }
    }
}
