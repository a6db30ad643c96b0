package mvibase

import chatheader.ChatHeaderViewEvent
import state.ChatHeaderReducerContract
import viewstate.ChatHeaderViewState

/** The chat header as a view run by its reducer: it draws each state and handles each one-off event. */
interface ChatHeaderContract : state.ChatHeaderContract {
    val reducer: ChatHeaderReducerContract

    fun renderState(state: ChatHeaderViewState)

    fun handleEvent(event: ChatHeaderViewEvent)

    override fun reactTo(effect: Any) = handleEvent(effect as ChatHeaderViewEvent)
}

/**
 * Runs the view from its reducer while the owner lives: each state goes into a live data the view
 * draws from, each one-off event to reactTo.
 */
fun ChatHeaderContract.bind(owner: androidx.lifecycle.LifecycleOwner) {
    val states = androidx.lifecycle.n0_2<ChatHeaderViewState>()
    val post = app.article2.ActivityFunctionRef(states, 6)
    reducer.state.observe(owner) { post.invoke(it) }
    states.observe(owner) { renderState(it) }
    val react = app.article2.ActivityFunctionRef(this, 5)
    reducer.effects.observe(owner) { react.invoke(it) }
}
