package com.melvinia.beacon.internal.presentation.ui.home

import action.Action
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
import homeconfig.HomeConfig
import homeconfig.HomeSection
import homeconfig.HomeSectionAsk
import homeconfig.HomeSectionNeutral
import homeevent.OpenArticleEvent
import homeevent.ResumeChatEvent
import homeevent.SelectTabEvent
import io.grpc.internal.k_2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import link.LinkNavigator
import policy.CachePolicy
import screen.AnswersState
import app.chat.action.ArticlesClosed
import screen.AskAnswersState
import screen.AskSectionState
import screen.AskState
import screen.AskUnavailable
import screen.BeaconUnavailable
import screen.ChatState
import app.chat.action.DoSearch
import screen.GetBeacon
import screen.HomeSectionState
import app.home.OpenArticleAction
import app.chat.action.OpenArticleLink2
import screen.OpenHomeTab
import screen.ResetHome
import app.chat.action.ShowHome
import app.chat.action.TabChange
import app.state.ErrorState
import app.state.IdleState
import state.LoadingState
import state.ViewState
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

    val coroutineScope = CoroutineScope(CoroutineExceptionHandler { _, throwable ->
        setViewState(ErrorState(throwable))
    })

    var job: Job? = null

    lateinit var homeConfig: HomeConfig

    override fun onResume(owner: LifecycleOwner) {
        // homeConfig is assigned only after a successful loadSession, so a resume before the first
        // load does nothing.
        if (this::homeConfig.isInitialized) refreshState()
    }

    override fun handleAction(action: Action, state: ViewState?) {
        when (action) {
            is GetBeacon -> coroutineScope.launch(uiContext) {
                // renderHome reads homeConfig, so it runs only when loadSession returned true,
                // which means a config was just built.
                if (loadSession(action.signature, null, action.forceRefresh)) {
                    renderHome(HomeSectionNeutral)
                }
            }
            is DoSearch -> {
                // The loading state is set synchronously, before the search coroutine starts on
                // IO.
                setViewState(LoadingState)
                coroutineScope.launch(ioContext) {
                    setViewState(dataSource.search(action.query, action.tag))
                }
            }
            is OpenArticleLink2 -> navigator.openArticleLink(action.url)
            is OpenArticleAction -> dispatchEvent(OpenArticleEvent(action.articleId))
            is ArticlesClosed -> {
                // Without a home config there is no tab to return to, so the view falls back to
                // IdleState.
                if (this::homeConfig.isInitialized) {
                    val destinationHomeTab = action.destinationHomeTab
                    if (destinationHomeTab != null) {
                        dispatchEvent(SelectTabEvent(destinationHomeTab))
                    }
                } else {
                    setViewState(IdleState)
                }
            }
            is OpenHomeTab -> coroutineScope.launch(uiContext) {
                if (loadSession(action.signature, action.homeTab, false)) {
                    renderHome(HomeSectionNeutral)
                }
            }
            is ResetHome -> renderHome(HomeSectionNeutral)
            is ShowHome -> {
                // Reading homeConfig here throws if no session has loaded yet. The AnswersOnly
                // branch throws IllegalStateException because that config has no ask side.
                homeConfig = when (val currentConfig = homeConfig) {
                    is AskAnswers -> currentConfig.copy(askSelected = true)
                    is AskOnly -> currentConfig.copy(askSelected = true)
                    is AnswersOnly -> error("Cannot send messages if AnswersOnly")
                }
                renderHome(HomeSectionAsk)
            }
            is TabChange -> {
                if (this::homeConfig.isInitialized) {
                    // Only AskAnswers carries tabs. Choosing the tab that is already current skips
                    // the copy and refresh.
                    val currentConfig = homeConfig as? AskAnswers
                    if (currentConfig != null && currentConfig.currentTab != action.homeTab) {
                        homeConfig = currentConfig.copy(currentTab = action.homeTab)
                        refreshState()
                    }
                }
            }
        }
    }

    /**
     * Returns true only when a new homeConfig was built. An active chat, a failure or any other
     * load result gives false. Failures become view states instead of being rethrown.
     */
    suspend fun loadSession(signature: String?, homeTab: HomeTab?, forceRefresh: Boolean): Boolean {
        try {
            when (val result = dispatcher.load(CachePolicy.DEFAULT)) {
                is LoadSuccess -> {
                    // An active chat takes priority: the chat is resumed on the main thread and
                    // the home config is left unchanged.
                    if (session.isStateActive()) {
                        withContext(uiContext) {
                            dispatchEvent(ResumeChatEvent)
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
            // refreshState uses RefreshCancelledException as its cancel cause, so this case is
            // ignored without changing the view.
            when (cause) {
                is BeaconUnavailableException -> setViewState(BeaconUnavailable)
                is RefreshCancelledException -> Unit
                else -> setViewState(ErrorState(cause))
            }
        }
        return false
    }

    fun renderHome(section: HomeSection) {
        // Requires homeConfig to be initialized.
        val viewState = when (val currentConfig = homeConfig) {
            is AskOnly -> {
                // Messaging disabled shows AskUnavailable unless ask was already selected through
                // ShowHome.
                if (!currentConfig.messagingEnabled && !currentConfig.askSelected) {
                    AskUnavailable
                } else {
                    AskState(currentConfig.askSelected, currentConfig.chatEnabled, k_2.f(currentConfig.items))
                }
            }
            is AnswersOnly -> {
                // Ask and Neutral both fall back to the answers list, since AnswersOnly has no ask
                // section.
                if (section != HomeSectionAsk && section != HomeSectionNeutral) {
                    HomeSectionState(section)
                } else {
                    AnswersState(currentConfig.suggestions)
                }
            }
            is AskAnswers -> {
                val askState = AskState(currentConfig.askSelected, currentConfig.chatEnabled, k_2.f(currentConfig.items))
                when (section) {
                    HomeSectionAsk -> AskAnswersState(
                        askState,
                        AnswersState(currentConfig.suggestions),
                        currentConfig.focusMode,
                        currentConfig.currentTab
                    )
                    // Neutral overrides the configured focus mode with FocusMode.NEUTRAL.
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
        }
        liveState.k(viewState)
    }

    fun refreshState() {
        // With no current state, IdleState fails the check below, so nothing is refreshed.
        val state = liveState.d() ?: IdleState
        if (state !is AskState && state !is ChatState) {
            return
        }

        // At most one refresh waits at a time. The earlier one is cancelled with
        // RefreshCancelledException.
        job?.cancel(RefreshCancelledException())
        job = coroutineScope.launch(uiContext) {
            // The state captured above is re-emitted only after awaitAvailability returns, even if
            // the live state has changed meanwhile.
            interactor.awaitAvailability()
            setViewState(state)
        }
    }
}
