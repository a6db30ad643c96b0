package app.core

import com.melvinia.beacon.model.SerializableSuggestedArticle
import com.melvinia.beacon.model.SuggestedArticle
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** The help's JSON (Moshi); suggestions are stored as SerializableSuggestedArticle. */
object JsonSerializer {
    private object SuggestedArticleAdapter {
        @FromJson
        fun fromJson(serialized: SerializableSuggestedArticle): SuggestedArticle = SuggestedArticle.from(serialized)

        @ToJson
        fun toJson(article: SuggestedArticle): SerializableSuggestedArticle = when (article) {
            is SuggestedArticle.SuggestedArticleWithId -> SerializableSuggestedArticle(id = article.id)
            is SuggestedArticle.SuggestedArticleWithUrl -> SerializableSuggestedArticle(url = article.url, title = article.title)
            else -> SerializableSuggestedArticle()
        }
    }

    val moshi: Moshi = Moshi.Builder().add(SuggestedArticleAdapter).add(KotlinJsonAdapterFactory()).build()

    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    /** An adapter for raw<element>, e.g. List<SuggestedArticle>. */
    fun adapter(raw: Class<*>, element: Class<*>): JsonAdapter<Any> =
        moshi.adapter(Types.newParameterizedType(raw, element))
}
