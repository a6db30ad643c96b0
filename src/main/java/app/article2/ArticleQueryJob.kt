/*
 * Submits one FeedbackRequest through reducer.f and returns that call's result unchanged.
 */
package app.article2

import app.feedback.FeedbackRequest
import com.melvinia.beacon.internal.presentation.ui.article.ArticleReducer

class ArticleQueryJob(private val reducer: ArticleReducer, private val query: FeedbackRequest) {
    suspend fun run() = reducer.f.submitFeedback(query)
}
