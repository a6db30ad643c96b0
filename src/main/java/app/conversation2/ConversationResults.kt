package app.conversation2

/** What loading a conversation gave: the conversation, or an error. */
abstract class ConversationResult

/** What loading a page of a conversation's threads gave: the threads, or an error. */
abstract class ThreadsResult
