package articlelinks

/** Where a link in an article leads. */
sealed class LinkTarget

/** Another article of the beacon, opened in the article screen. */
data class ArticleLink(val articleId: String) : LinkTarget()

/** A web page, opened in the browser. */
data class ExternalLink(val url: String) : LinkTarget()

/** Neither: the user is taken to ask instead. */
object NoLink : LinkTarget()

/** Sorts a clicked link: the article's own map of linked articles first, then web URLs. */
class CarouselViewModel {
    fun resolve(url: String, linkedArticleUrls: Map<*, *>): LinkTarget {
        val articleId = linkedArticleUrls[url] as String?
        return when {
            articleId != null -> ArticleLink(articleId)
            url.startsWith("http://") || url.startsWith("https://") -> ExternalLink(url)
            else -> NoLink
        }
    }
}
