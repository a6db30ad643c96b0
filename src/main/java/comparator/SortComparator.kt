package comparator

import com.melvinia.beacon.internal.domain.model.ConversationThread
import com.melvinia.beacon.internal.domain.model.TranscriptEventApi

/** Orders a conversation newest first: kind 7 its threads, kind 8 the events of a chat transcript (API dates sort as text). */
class SortComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int = when (kind) {
        7 -> (second as ConversationThread).createdAt.compareTo((first as ConversationThread).createdAt)
        else -> (second as TranscriptEventApi).createdAt.compareTo((first as TranscriptEventApi).createdAt)
    }
}
