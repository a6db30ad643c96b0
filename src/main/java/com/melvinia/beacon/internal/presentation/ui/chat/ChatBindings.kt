package com.melvinia.beacon.internal.presentation.ui.chat

import android.view.View
import androidx.viewbinding.ViewBinding
import viewbinding.ChatBinding

/** Binds the chat header's views in a given view (for a holder that binds them late). */
object ChatBindings {
    @JvmField
    val instance: (View) -> ViewBinding = { ChatBinding.bind(it) }
}
