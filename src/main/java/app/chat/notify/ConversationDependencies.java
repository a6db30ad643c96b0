package app.chat.notify;

/** What the conversation's dependency factory (app.factory.ChatFactoryB) builds anew on each call; nothing of it is read. */
public final class ConversationDependencies {
}
