/*
 * Observes a fragment's lifecycle while holding a nullable view binding and a factory, taken from
 * ChatBindings.instance, that turns a View into a binding. Only onDestroy acts, clearing the held
 * binding so it is not kept past the lifecycle's end; every other callback does nothing.
 */
package com.melvinia.common.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melvinia.beacon.internal.presentation.ui.chat.ChatBindings
import androidx.viewbinding.ViewBinding as a_2

class ViewBindingObserver(
    private val fragment: Fragment
) : DefaultLifecycleObserver {

    private var binding: a_2? = null

    private val bindingFactory: (View) -> a_2 = ChatBindings.instance

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        binding = null
    }
}
