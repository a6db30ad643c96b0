/*
 * Drives the home screen: it loads the beacon, builds a HomeConfig, and maps that config plus a
 * requested section to a view state. GetBeacon and OpenHomeTab go through loadSession, which
 * stores homeConfig only when the load succeeds and no chat is active; renderHome then publishes
 * an Ask, Answers or combined state. Tab changes and lifecycle resume go through refreshState,
 * which cancels the previous refresh job before launching another. homeConfig is lateinit, and
 * several paths check isInitialized before they read it.
 */
package com.melvinia.beacon.internal.presentation.ui.home

import beaconmvi.ActionHost as Action
import androidx.lifecycle.LifecycleOwner
import app.article.ArticleSearcher
import chat.AgentAvailabilityChecker
import beacon.BeaconLoader
import beacon.HomeConfigBuilder
import beacon.LoadFailure
import beacon.LoadSuccess
import chat.helpbot.ChatStateMachine
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import com.melvinia.beacon.model.FocusMode
import exception.BeaconUnavailableException
import exception.RefreshCancelledException
import app.beacon.conversation.AnswersOnly
import app.beacon.conversation.AskAnswers
import app.beacon.conversation.AskOnly
import app.beacon.conversation.HomeState as HomeConfig
import homeconfig.HomeSection
import homeconfig.HomeSectionAsk
import homeconfig.HomeSectionNeutral
import app.home.OpenArticleAction as OpenArticleEvent
import app.home.RefreshAction as ResumeChatEvent
import app.home.SelectTabAction as SelectTabEvent
import io.grpc.internal.k_2
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dispatch4.CustomTabsLauncher as LinkNavigator
import policy.CachePolicy
import app.chat.action.WithSuggestions as AnswersState
import app.chat.action.ArticlesClosed
import app.chat.action.WithSuggestionsAnswer as AskAnswersState
import screen.AskSectionState
import app.chat.action.Ask as AskState
import screen.AskUnavailable
import screen.BeaconUnavailable
import app.chat.action.DoSearch
import app.chat.action.AnswerState
import app.chat.action.GetBeaconWithOverride as GetBeacon
import screen.HomeSectionState
import app.chat.action.OpenArticleUrl as OpenArticleAction
import app.chat.action.OpenArticleLink2
import screen.OpenHomeTab
import screen.ResetHome
import app.chat.action.ShowHome
import app.chat.action.TabChange
import app.state.ErrorState
import app.state.IdleState
import app.beacon.conversation.SearchLoading
import app.state.HomeAction
import app.home.applyAction
import com.melvinia.beacon.internal.presentation.ui.home.a_2 as HomeTab
import kotlin.coroutines.CoroutineContext

class HomeReducer(
    val repository: HomeConfigBuilder,
    val dataSource: ArticleSearcher,
    val interactor: AgentAvailabilityChecker,
    val navigator: LinkNavigator,
    val session: ChatStateMachine,
    val dispatcher: BeaconLoader
) : BaseBeaconViewStateReducer() {

    val uiContext: CoroutineContext = Dispatchers.Main
    val ioContext: CoroutineContext = Dispatchers.IO

    /**
     * Any uncaught failure in a launched coroutine is published as an ErrorState. The
     * SupervisorJob keeps a failed search or load from cancelling sibling jobs such as a running
     * refresh.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
        setViewState(ErrorState(throwable))
    })

    /**
     * Holds the latest refresh coroutine so that refreshState can cancel it before starting
     * another; only refreshState assigns it.
     */
    var job: Job? = null

    /**
     * Assigned by loadSession on success and replaced by ShowHome and TabChange. It stays unset
     * until the first successful load.
     */
    lateinit var homeConfig: HomeConfig

    override fun onResume(owner: LifecycleOwner) {
        // Before any config has been loaded there is nothing to refresh, so resume does nothing.
        if (this::homeConfig.isInitialized) refreshState()
    }

    override fun handleAction(action: Action, state: HomeAction) {
        when (action) {
            is GetBeacon -> coroutineScope.launch(uiContext) {
                // Only a freshly built config (true) leads to rendering. An active chat, a failure
                // or a cancellation returns false and leaves the view to whatever loadSession set.
                if (loadSession(action.signature, null, action.askTabSelectedOverride)) {
                    renderHome(HomeSectionNeutral)
                }
            }
            is DoSearch -> {
                // The loading state is published synchronously, before the search starts on IO.
                // The search result then replaces it.
                setViewState(SearchLoading(action.query))
                coroutineScope.launch(ioContext) {
                    setViewState(dataSource.search(action.page, action.query))
                }
            }
            is OpenArticleLink2 -> navigator.launchUrl(action.url)
            is OpenArticleAction -> dispatchEvent(OpenArticleEvent(action.url))
            is ArticlesClosed -> {
                // With a loaded config, closing articles switches tab only when a destination is
                // given. Before any config exists, it falls back to IdleState.
                if (this::homeConfig.isInitialized) {
                    val destinationHomeTab = action.destinationHomeTab
                    if (destinationHomeTab != null) {
                        dispatchEvent(SelectTabEvent(destinationHomeTab))
                    }
                } else {
                    setViewState(IdleState.INSTANCE)
                }
            }
            is OpenHomeTab -> coroutineScope.launch(uiContext) {
                if (loadSession(action.signature, action.homeTab, false)) {
                    renderHome(HomeSectionNeutral)
                }
            }
            is ResetHome -> renderHome(HomeSectionNeutral)
            is ShowHome -> {
                // For AskAnswers, this switches to the ASK tab and then renders the Ask section.
                // For AnswersOnly, error() throws an IllegalStateException directly from
                // handleAction, outside the coroutine exception handler.
                homeConfig = when (val currentConfig = homeConfig) {
                    is AskAnswers -> AskAnswers.copy(currentConfig, HomeTab.ASK, false, false, 126)
                    is AskOnly -> currentConfig
                    else -> error("Cannot send messages if AnswersOnly")
                }
                renderHome(HomeSectionAsk)
            }
            is TabChange -> {
                if (this::homeConfig.isInitialized) {
                    val currentConfig = homeConfig as? AskAnswers
                    // Only AskAnswers configs have tabs. Selecting the tab already shown does
                    // nothing, so no refresh job is cancelled or started.
                    if (currentConfig != null && currentConfig.currentTab != action.homeTab) {
                        homeConfig = AskAnswers.copy(currentConfig, action.homeTab, false, false, 126)
                        refreshState()
                    }
                }
            }
        }
    }

    /**
     * Returns true only after a successful load with no active chat, once a newly built homeConfig
     * has been stored. If a chat is active, it dispatches ResumeChatEvent on the UI context and
     * returns false. A LoadFailure rethrows its cause so that a single catch handles every error.
     */
    suspend fun loadSession(signature: String?, homeTab: HomeTab?, forceRefresh: Boolean): Boolean {
        try {
            when (val result = dispatcher.load(CachePolicy.DEFAULT)) {
                is LoadSuccess -> {
                    if (session.isStateActive()) {
                        withContext(uiContext) {
                            dispatchEvent(ResumeChatEvent.INSTANCE)
                        }
                    } else {
                        homeConfig = repository.build(signature, homeTab, forceRefresh)
                        return true
                    }
                }
                is LoadFailure -> throw result.cause
                else -> Unit
            }
        } catch (cause: Throwable) {
            // BeaconUnavailableException shows BeaconUnavailable and RefreshCancelledException is
            // silently dropped; any other throwable becomes an ErrorState.
            when (cause) {
                is BeaconUnavailableException -> setViewState(BeaconUnavailable)
                is RefreshCancelledException -> Unit
                else -> setViewState(ErrorState(cause))
            }
        }
        // Reached after an active chat, any other load result, or any caught exception.
        return false
    }

    fun renderHome(section: HomeSection) {
        // AskOnly ignores the section. AnswersOnly shows answers for the Ask or Neutral section
        // and the section itself otherwise. AskAnswers combines the ask state with either the
        // answers or the section. Any other config type returns without publishing anything.
        val viewState = when (val currentConfig = homeConfig) {
            is AskOnly -> {
                // Ask counts as unavailable only when chat is disabled and the agent list is empty
                // at the same time. A disabled chat that still has agents yields an AskState.
                if (!currentConfig.chatEnabled && currentConfig.agents.isEmpty()) {
                    AskUnavailable
                } else {
                    AskState(currentConfig.showPreviousMessages, currentConfig.chatAgentsAvailable, k_2.f(currentConfig.agents as List<BeaconAgent>))
                }
            }
            is AnswersOnly -> {
                if (section != HomeSectionAsk && section != HomeSectionNeutral) {
                    HomeSectionState(section)
                } else {
                    AnswersState(currentConfig.suggestions)
                }
            }
            is AskAnswers -> {
                val askState = AskState(currentConfig.showPreviousMessages, currentConfig.chatAgentsAvailable, k_2.f(currentConfig.agents as List<BeaconAgent>))
                when (section) {
                    HomeSectionAsk -> AskAnswersState(
                        askState,
                        AnswersState(currentConfig.suggestions),
                        currentConfig.focusMode,
                        currentConfig.currentTab
                    )
                    // Neutral forces FocusMode.NEUTRAL, whereas HomeSectionAsk keeps the stored
                    // focus mode. Example: an AskAnswers config on the ANSWERS tab, rendered for
                    // HomeSectionNeutral, gives an AskAnswersState with NEUTRAL focus and ANSWERS
                    // as its tab.
                    HomeSectionNeutral -> AskAnswersState(
                        askState,
                        AnswersState(currentConfig.suggestions),
                        FocusMode.NEUTRAL,
                        currentConfig.currentTab
                    )
                    else -> AskSectionState(
                        askState,
                        HomeSectionState(section),
                        currentConfig.focusMode,
                        currentConfig.currentTab
                    )
                }
            }
            else -> return
        }
        liveState.k(viewState)
    }

    fun refreshState() {
        // A missing live state is treated as IdleState, which is neither AskState nor AnswerState,
        // so the method returns early.
        val state = liveState.d() ?: IdleState.INSTANCE
        if (state !is AskState && state !is AnswerState) {
            return
        }

        // Cancelling the pending refresh before launching the new one means only the latest
        // refresh is tracked in job.
        job?.cancel(RefreshCancelledException())
        job = coroutineScope.launch(uiContext) {
            // The state captured above is rebuilt with the agent availability only after
            // isAgentAvailable returns, even if the live state has changed meanwhile.
            applyAction(state)
        }
    }
}
