/*
 * Turns conversation-screen actions into repository loads that run on the IO dispatcher, and each
 * load publishes its result straight to the view state through setViewState. handleAction ignores
 * the state it is given and ignores any other action type.
 */
package com.melvinia.beacon.internal.presentation.ui.conversations

import beaconmvi.ActionHost as Action
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import repository.ConversationsRepository
import screen.ConversationSelected
import screen.LoadConversations
import screen.LoadConversationsPage
import screen.page
import settings.BeaconDatastore
import app.state.ErrorState
import app.state.HomeAction as ViewState
import kotlin.coroutines.CoroutineContext

class ConversationsReducer(
    val repository: ConversationsRepository,
    val datastore: BeaconDatastore
) : BaseBeaconViewStateReducer() {

    val uiContext: CoroutineContext = Dispatchers.Main
    val ioContext: CoroutineContext = Dispatchers.IO

    /**
     * A failure in any launched load becomes an ErrorState. The SupervisorJob keeps one failed
     * load from cancelling loads that are still running.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
        setViewState(ErrorState(throwable))
    })

    override fun handleAction(action: Action, state: ViewState) {
        when (action) {
            is LoadConversations -> coroutineScope.launch(ioContext) {
                setViewState(repository.loadConversations())
            }
            is LoadConversationsPage -> coroutineScope.launch(ioContext) {
                setViewState(repository.loadConversations(action.page))
            }
            is ConversationSelected -> coroutineScope.launch(ioContext) {
                // Each action starts its own coroutine, with no cancellation or ordering between
                // them. If several loads are in flight, whichever finishes last sets the view
                // state.
                setViewState(repository.loadConversation(action.conversationId))
            }
        }
    }
}
