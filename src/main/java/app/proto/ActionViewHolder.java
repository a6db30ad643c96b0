package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A document-change message holding one change (ActionListHost); ChangeBuilder sets it.
 */
public final class ActionViewHolder extends GeneratedMessageLite {
    private static final ActionViewHolder DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private ActionListHost change_;

    static {
        DEFAULT_INSTANCE = new ActionViewHolder();
        GeneratedMessageLite.registerDefaultInstance(ActionViewHolder.class, DEFAULT_INSTANCE);
    }

    public static ActionViewHolder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ActionListHost getChange() {
        return change_ == null ? ActionListHost.getDefaultInstance() : change_;
    }

    public static void setChange(ActionViewHolder message, ActionListHost change) {
        change.getClass();
        message.change_ = change;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ActionViewHolder();
            case NEW_BUILDER:
                return new ChangeBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"change_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ActionViewHolder.class) {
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
