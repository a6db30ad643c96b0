/*
 * Tracks whether the observed lifecycle owner sits between resume and pause: onResume sets
 * isResumed to true and onPause sets it to false, each followed by a debug log call, while every
 * other callback does nothing.
 */
package com.melvinia.beacon.internal.presentation.ui.chat

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.LogHolder

class ChatActivityForegroundStatusMonitor : DefaultLifecycleObserver {

    /**
     * Starts false, so any read before the first onResume reports not resumed.
     */
    @JvmField
    var isResumed: Boolean = false

    override fun onCreate(owner: LifecycleOwner) {
        // no-op
    }

    override fun onResume(owner: LifecycleOwner) {
        isResumed = true
        LogHolder.tree.debug()
    }

    override fun onStart(owner: LifecycleOwner) {
        // no-op
    }

    override fun onPause(owner: LifecycleOwner) {
        isResumed = false
        LogHolder.tree.debug()
    }

    override fun onStop(owner: LifecycleOwner) {
        // no-op
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // no-op
    }
}
