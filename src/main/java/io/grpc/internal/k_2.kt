package io.grpc.internal

import com.melvinia.beacon.internal.domain.model.BeaconAgent
import model.AgentList
import model.AgentUi

/** Helpers the help's screens share. */
object k_2 {
    /** The agents as a header shows them. */
    @JvmStatic
    fun f(agents: List<BeaconAgent>): AgentList = AgentList(agents.map { AgentUi(it.name, it.initials, it.photo) })
}
