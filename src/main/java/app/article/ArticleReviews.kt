package app.article

import app.review.ArticleSelfReview

class PositiveArticleReview(articleId: String) : ArticleSelfReview(articleId)

class NegativeArticleReview(articleId: String) : ArticleSelfReview(articleId)
