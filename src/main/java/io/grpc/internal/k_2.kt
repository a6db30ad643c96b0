package io.grpc.internal

import com.melvinia.beacon.internal.domain.model.BeaconAgent
import model.AgentList
import model.AgentUi

/** Helpers the help's screens share. */
object k_2 {
    /** The agents as a header shows them. */
    @JvmStatic
    fun f(agents: List<BeaconAgent>): AgentList = AgentList(agents.map { AgentUi(it.name, it.initials, it.photo) })

    /** Runs the block each time the activity comes to the front. */
    @JvmStatic
    fun T(activity: android.app.Activity, block: () -> Unit) {
        (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onResume(owner: androidx.lifecycle.LifecycleOwner) = block()
        })
    }
}
