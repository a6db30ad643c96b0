package app.home

import app.chat.action.Ask
import app.chat.action.WithSearchAnswer
import app.chat.action.WithSuggestionsAnswer
import app.beacon.conversation.AskAnswers
import app.beacon.conversation.AskOnly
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
            // Mask 28 keeps chatEnabled, agents and signature.
            homeConfig = AskOnly.copy(
                homeConfig as AskOnly,
                false,
                chatAgentsAvailable,
                28
            )
            Ask.withChatAgentsAvailable(action, chatAgentsAvailable)
        }
        is WithSearchAnswer -> {
            // An answer action requires an AskAnswers config. Mask 103 keeps the tab, suggestions,
            // agents, focus mode and signature.
            homeConfig = AskAnswers.copy(
                homeConfig as AskAnswers,
                null,
                false,
                chatAgentsAvailable,
                103
            )

            val ask = Ask.withChatAgentsAvailable(action.ask, chatAgentsAvailable)
            // The copy leaves currentTab unchanged, so the rebuilt action keeps the tab already
            // shown.
            val state = homeConfig as AskAnswers

            WithSearchAnswer(
                ask,
                action.answer,
                action.focusMode,
                state.currentTab
            )
        }
        is WithSuggestionsAnswer -> {
            homeConfig = AskAnswers.copy(
                homeConfig as AskAnswers,
                null,
                false,
                chatAgentsAvailable,
                103
            )

            val ask = Ask.withChatAgentsAvailable(action.ask, chatAgentsAvailable)
            val state = homeConfig as AskAnswers

            WithSuggestionsAnswer(
                ask,
                action.answer,
                action.focusMode,
                state.currentTab
            )
        }
        else -> null
    }

    // Deliver the rebuilt action on the reducer's coroutine context
    item?.let {
        // Runs only for the three handled actions; any other action skips the context switch.
        withContext(uiContext) {
            setViewState(it)
        }
    }
}
