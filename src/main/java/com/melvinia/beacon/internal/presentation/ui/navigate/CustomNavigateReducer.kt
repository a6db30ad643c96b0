/*
 * Forwards GetBeacon actions to Navigator.navigate with the action's screen selector and
 * signature. The call is launched on Main in a supervisor scope whose empty handler swallows
 * failures, so a failed navigation does not cancel later ones.
 */
package com.melvinia.beacon.internal.presentation.ui.navigate

import app.chat.action.GetBeacon
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mvi.Action
import navigation.Navigator
import app.state.HomeAction
import kotlin.coroutines.CoroutineContext

internal class CustomNavigateReducer(
    private val navigator: Navigator
) : BaseBeaconViewStateReducer() {

    private val uiContext: CoroutineContext = Dispatchers.Main
    private val ioContext: CoroutineContext = Dispatchers.IO

    // Failures in launched jobs do not crash the reducer
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    override fun handleAction(
        event: Action,
        currentState: HomeAction
    ) {
        // Any action other than GetBeacon falls through with no state change.
        when (event) {
            is GetBeacon -> {
                scope.launch(uiContext) {
                    navigator.navigate(event.screenSelector, event.signature)
                }
            }
        }
    }
}
