package beacon

import app.article.SuggestedArticlesLoader
import app.beacon.SdkSettings
import app.beacon.conversation.AnswersOnly
import app.beacon.conversation.AskAnswers
import app.beacon.conversation.AskOnly
import app.beacon.conversation.HomeState
import app.network.BeaconApi
import chat.AgentAvailabilityChecker
import com.melvinia.beacon.internal.domain.model.ArticleUI
import app.customfields.CustomFieldRepository
import com.melvinia.beacon.internal.presentation.ui.home.a_2
import com.melvinia.beacon.model.FocusMode

/**
 * Builds what the home screen offers from the loaded config: answers only (docs without
 * messaging), ask only (messaging without docs) or both, with the agents, the suggested articles,
 * whether earlier conversations exist and whether chat agents are available now.
 */
class HomeConfigBuilder(
    private val settings: SdkSettings,
    private val api: BeaconApi,
    private val agentSource: CustomFieldRepository,
    private val suggestions: SuggestedArticlesLoader,
    private val agentAvailability: AgentAvailabilityChecker,
) {
    suspend fun build(signature: String?, homeTab: a_2?, askTabSelectedOverride: Boolean): HomeState {
        val config = settings.config
        val sign = signature.orEmpty()
        val askEnabled = config.messagingEnabled || config.messaging.chatEnabled
        if (!askEnabled) return AnswersOnly(suggestedArticles(), sign)
        val agents = agentSource.getAgents()
        val previousMessages = settings.isConversationsEnabled() && api.countConversations() > 0
        val chatAgentsAvailable = agentAvailability.isAgentAvailable()
        if (!config.docsEnabled) {
            return AskOnly(previousMessages, chatAgentsAvailable, config.messaging.chatEnabled, agents, sign)
        }
        val tab = if (askTabSelectedOverride) a_2.ASK else homeTab ?: a_2.b()
        return AskAnswers(tab, suggestedArticles(), agents, previousMessages, chatAgentsAvailable, FocusMode.NEUTRAL, sign)
    }

    private suspend fun suggestedArticles(): List<ArticleUI> = suggestions.loadSuggestions().map { ArticleUI.fromArticleApi(it) }
}
