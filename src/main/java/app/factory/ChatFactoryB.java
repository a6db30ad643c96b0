/*
 * A singleton zero-argument function whose invoke creates a fresh ConversationDependencies on each
 * call; nothing is cached between calls.
 */
package app.factory;

import kotlin.jvm.functions.Function0;

import app.chat.notify.ConversationDependencies;

import functions.LambdaBase;

public final class ChatFactoryB extends LambdaBase implements Function0 {
    public static final ChatFactoryB INSTANCE = new ChatFactoryB();

    public ChatFactoryB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConversationDependencies();
    }
}
