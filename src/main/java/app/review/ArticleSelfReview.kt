package app.review

/** The user's vote on an article. */
abstract class ArticleSelfReview(val articleId: String)
