package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import app.settings.ComponentSelector;

/**
 * A message of the in-app messaging and document protocols whose builder is ComponentSelector kind 17;
 * no field of it is read here.
 */
public final class ActorMessageViewHolder extends GeneratedMessageLite {
    private static final ActorMessageViewHolder DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new ActorMessageViewHolder();
        GeneratedMessageLite.registerDefaultInstance(ActorMessageViewHolder.class, DEFAULT_INSTANCE);
    }

    public static ActorMessageViewHolder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ActorMessageViewHolder();
            case NEW_BUILDER:
                return new ComponentSelector(17);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ActorMessageViewHolder.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
