package app.inappmessaging.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import app.settings.ComponentSelector;

/**
 * A message of the in-app messaging and document protocols whose builder is ComponentSelector kind 6;
 * no field of it is read here.
 */
public final class AlertDialogHolder extends GeneratedMessageLite {
    private static final AlertDialogHolder DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new AlertDialogHolder();
        GeneratedMessageLite.registerDefaultInstance(AlertDialogHolder.class, DEFAULT_INSTANCE);
    }

    public static AlertDialogHolder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AlertDialogHolder();
            case NEW_BUILDER:
                return new ComponentSelector(6);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AlertDialogHolder.class) {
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
