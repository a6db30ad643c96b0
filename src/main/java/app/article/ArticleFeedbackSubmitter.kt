/*
 * Sends an article self-review as a positive or negative rating through the repository's api and
 * turns the outcome into an ArticleFeedbackInfo of four flags, so no exception escapes.
 */
package app.article

import app.article2.ArticleFeedbackInfo
import app.data.ArticleRepositoryImpl
import app.network.ApiException
import app.repository.ArticleRepository
import app.review.ArticleSelfReview
import com.melvinia.beacon.internal.domain.model.ArticleFeedbackBodyApi
import com.melvinia.beacon.internal.presentation.extensions.is409

class ArticleFeedbackSubmitter(
    private val service : ArticleRepository
) {

    /**
     * The service is cast to ArticleRepositoryImpl to reach api. A failed cast, or a review of any
     * other subtype, throws inside the try and yields the failure result.
     */
    suspend fun submitFeedback(articleSelfReview: ArticleSelfReview): ArticleFeedbackInfo = try {
        (service as ArticleRepositoryImpl).api.sendArticleFeedback(
            articleSelfReview.articleId,
            ArticleFeedbackBodyApi(
                when (articleSelfReview) {
                    is PositiveArticleReview -> ArticleFeedbackBodyApi.ArticleFeedbackRatingApi.POSITIVE
                    is NegativeArticleReview -> ArticleFeedbackBodyApi.ArticleFeedbackRatingApi.NEGATIVE
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        )
        ArticleFeedbackInfo(true, false, false, false)
    } catch (t: Exception) {
        // An HTTP 409 response still sets the first flag and also sets the fourth.
        if (t is ApiException && t.is409()) {
            ArticleFeedbackInfo(true, false, false, true)
        } else {
            // Every other exception sets only the third flag.
            ArticleFeedbackInfo(false, false, true, false)
        }
    }
}
