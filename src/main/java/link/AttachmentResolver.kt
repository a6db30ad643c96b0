package link

/** What a link in a thread points at. */
sealed class ThreadLink

/** An article of the help's docs. */
class ArticleLink(val articleId: String) : ThreadLink()

/** A file on the web. */
class FileLink(val url: String) : ThreadLink()

/** Neither. */
object UnknownLink : ThreadLink()

/** Tells a thread's links apart: the conversation names its linked articles by URL. */
class AttachmentResolver {
    fun resolve(url: String, linkedArticleUrls: Map<*, *>?): ThreadLink {
        val articleId = linkedArticleUrls?.get(url)
        return when {
            articleId != null -> ArticleLink(articleId.toString())
            url.startsWith("http://") || url.startsWith("https://") -> FileLink(url)
            else -> UnknownLink
        }
    }
}
