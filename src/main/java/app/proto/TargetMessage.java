package app.proto;

import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;

import app.settings.ComponentSelector;

public final class TargetMessage extends com.google.protobuf.j0_2 {
    private int targetId_;

    /**
     * @return The targetId.
     */
    public final int getTargetId() {
        return targetId_;
    }

    private int count_;

    /**
     * @return The count.
     */
    public final int getCount() {
        return count_;
    }

    @Override
    public final Object j(GeneratedMessageLite$MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TargetMessage();
            case NEW_BUILDER:
                return new ComponentSelector(21);
            case BUILD_MESSAGE_INFO:
                Object[] objects;
                {
                    objects = new Object[] {
                        "targetId_",
                        "count_",
                    };
                }
                return new com.google.protobuf.w1_2(
                    DEFAULT_INSTANCE,
                    "",
                    objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.s1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (TargetMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            {
                                parser = new com.google.protobuf.i0_2(DEFAULT_INSTANCE);
                            }
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static TargetMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int TARGET_ID_FIELD_NUMBER = 1;
    public static final int COUNT_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.s1_2 PARSER;

    private static final TargetMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TargetMessage();
        com.google.protobuf.j0_2.t(
                TargetMessage.class, DEFAULT_INSTANCE);
    }

    public static TargetMessage newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
