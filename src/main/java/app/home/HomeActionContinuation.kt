package app.home

import app.chat.action.Ask
import app.chat.action.WithSearchAnswer
import app.chat.action.WithSuggestionsAnswer
import app.state.HomeAction
import com.melvinia.beacon.internal.presentation.ui.home.HomeReducer
import com.melvinia.beacon.model.FocusMode
import kotlinx.coroutines.withContext

/**
 * Refreshes the Home config with the current agent availability and hands
 * the action, rebuilt with that availability, over on the reducer's context.
 * @param action The ask or answer action to update; other actions are ignored.
 */
internal suspend fun HomeReducer.applyAction(action: HomeAction) {
    // Availability is read once, before any branch, so the stored config and the rebuilt action
    // always carry the same value.
    val chatAgentsAvailable = interactor.isAgentAvailable()
    val item = when (action) {
        is Ask -> {
            // An Ask requires the config to be AskOnly; any other config makes this cast throw
            // ClassCastException.
            homeConfig = (homeConfig as HomeConfig.AskOnly).copy(
                showPreviousMessages = false,
                chatAgentsAvailable = chatAgentsAvailable
            )
            action.withChatAgentsAvailable(chatAgentsAvailable)
        }
        is WithSearchAnswer -> {
            // An answer action requires an AskAnswers config, and stored suggestions are cleared.
            homeConfig = (homeConfig as HomeConfig.AskAnswers).copy(
                suggestions = null,
                showPreviousMessages = false,
                chatAgentsAvailable = chatAgentsAvailable
            )

            val ask = action.ask.withChatAgentsAvailable(chatAgentsAvailable)
            // The copy leaves currentTab unchanged, so the rebuilt action keeps the tab already
            // shown.
            val state = homeConfig as HomeConfig.AskAnswers

            WithSearchAnswer(
                ask = ask,
                answer = action.answer,
                focusMode = action.focusMode,
                currentTab = state.currentTab
            )
        }
        is WithSuggestionsAnswer -> {
            homeConfig = (homeConfig as HomeConfig.AskAnswers).copy(
                suggestions = null,
                showPreviousMessages = false,
                chatAgentsAvailable = chatAgentsAvailable
            )

            val ask = action.ask.withChatAgentsAvailable(chatAgentsAvailable)
            val state = homeConfig as HomeConfig.AskAnswers

            WithSuggestionsAnswer(
                ask = ask,
                answer = action.answer,
                focusMode = action.focusMode,
                currentTab = state.currentTab
            )
        }
        else -> null
    }

    // Deliver the rebuilt action on the reducer's coroutine context
    item?.let {
        // Runs only for the three handled actions; any other action skips the context switch.
        withContext(uiContext) {
            app.home.ItemUpdateAction()
        }
    }
}
