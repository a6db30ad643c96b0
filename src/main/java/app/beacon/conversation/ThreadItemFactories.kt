@file:JvmName("ThreadItemFactories")

package app.beacon.conversation

private typealias ThreadItemUiClass = ThreadItemUi
private typealias CustomerAuthorClass = CustomerAuthor
private typealias SystemAuthorClass = SystemAuthor
private typealias UnknownAuthorClass = UnknownAuthor

/** A thread row as the conversation's reducer builds one; a missing date is empty. */
fun ThreadItemUi(
    id: String,
    body: String,
    author: ThreadAuthor,
    createdAt: String?,
    attachments: Iterable<Any?>,
    customerViewed: Boolean,
): ThreadItemUi = ThreadItemUiClass(id, body, author, createdAt ?: "", attachments.toList(), customerViewed)

/** The same row marked as the latest of the conversation. */
fun ThreadItemUi.copy(isLatest: Boolean): ThreadItemUi =
    ThreadItemUiClass(threadId, body, author, createdAt, attachments, customerViewed, isLatest)

/** An agent who wrote in the conversation. */
fun CustomerAuthor(initials: String, name: String, image: CharSequence?): CustomerAuthor = CustomerAuthorClass(initials, name, image?.toString())
