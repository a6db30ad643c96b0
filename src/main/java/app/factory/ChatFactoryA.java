/*
 * A shared, argument-free function whose invoke builds and returns a new ChatDependencies object
 * on every call rather than reusing one.
 */
package app.factory;

import kotlin.jvm.functions.Function0;

import app.chat.notify.ChatDependencies;

import functions.LambdaBase;

public final class ChatFactoryA extends LambdaBase implements Function0 {
    public static final ChatFactoryA INSTANCE = new ChatFactoryA();

    public ChatFactoryA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ChatDependencies();
    }
}
