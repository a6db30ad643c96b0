package app.network

import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.core.model.ArticleSearchResponseApi
import com.melvinia.beacon.internal.core.model.BeaconAgentApi
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.core.model.CustomFieldApi
import com.melvinia.beacon.internal.domain.model.ArticleFeedbackBodyApi
import com.melvinia.beacon.internal.domain.model.ConversationApi
import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi
import com.melvinia.beacon.internal.domain.model.ConversationThread
import com.melvinia.beacon.internal.domain.model.Page
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import com.melvinia.beacon.model.BeaconUser
import model.AttachmentItem
import model.FormFieldValues
import okhttp3.ResponseBody
import retrofit2.Response

/** The beacon REST API as the help uses it (BeaconApiClient). */
interface BeaconApi {
    suspend fun searchArticles(page: Int, query: String): ArticleSearchResponseApi
    suspend fun countConversations(): Int
    suspend fun subscribeToConversation(conversationId: String): Boolean
    suspend fun createConversation(
        formFieldValues: FormFieldValues,
        attachments: ArrayList<String>,
        timelineEvents: List<TimelineEvent>,
        customFields: LinkedHashMap<String, String>,
    ): String
    suspend fun sendArticleFeedback(articleId: String, feedback: ArticleFeedbackBodyApi)
    suspend fun downloadAttachment(attachmentId: String): Response<ResponseBody>
    suspend fun replyToConversation(conversationId: String, message: String, attachments: List<String>)
    suspend fun markThreadAsRead(conversationId: String, threadId: String)
    suspend fun fetchChatToken(customerId: String): String
    suspend fun createBeaconSession(): BeaconConfigApi
    suspend fun fetchAnonymousChatToken(): String
    suspend fun downloadThreadAttachment(threadId: String, attachmentId: String): Response<ResponseBody>
    suspend fun listAgents(): List<BeaconAgentApi>
    suspend fun getArticle(articleId: String): ArticleDetailsApi
    suspend fun registerPushToken(token: String): Boolean
    suspend fun uploadAttachment(attachment: AttachmentItem): String
    suspend fun listConversations(page: Int): Page<ConversationPreviewApi>
    suspend fun listConversationThreads(page: Int, conversationId: String): Page<ConversationThread>
    suspend fun listCustomFields(): List<CustomFieldApi>
    suspend fun getConversation(conversationId: String): ConversationApi
    suspend fun identifyCustomer(user: BeaconUser): String
    suspend fun fetchArticleSuggestions(): List<ArticleApi>
}
