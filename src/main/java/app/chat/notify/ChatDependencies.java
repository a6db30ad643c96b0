package app.chat.notify;

/** What the chat's dependency factory (app.factory.ChatFactoryA) builds anew on each call; nothing of it is read. */
public final class ChatDependencies {
}
