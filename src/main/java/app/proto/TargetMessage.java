/*
 * A protobuf-lite message holding two ints: targetId as field 1 and count as field 2. The protobuf
 * runtime drives instance creation, builders and parsing through dynamicMethod. One registered
 * default instance backs both getDefaultInstance and newDefaultInstance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

import app.settings.ComponentSelector;

public final class TargetMessage extends com.google.protobuf.GeneratedMessageLite {
    /**
     * Reads as 0 on the default instance.
     */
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
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TargetMessage();
            case NEW_BUILDER:
                // Builder creation is delegated to ComponentSelector with argument 21.
                return new ComponentSelector(21);
            case BUILD_MESSAGE_INFO:
                Object[] objects;
                {
                    objects = new Object[] {
                        "targetId_",
                        "count_",
                    };
                }
                // The listed names must match the declared fields, so renaming targetId_ or count_
                // without updating this list breaks the message info.
                return newMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                // Double-checked lazy creation: the volatile PARSER makes a published parser
                // visible without locking, and the lock ensures only one is built.
                if (parser == null) {
                    synchronized (TargetMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, since neither field is required.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        // Any other method request is unsupported.
        throw new UnsupportedOperationException();
    }

    public static TargetMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int TARGET_ID_FIELD_NUMBER = 1;
    public static final int COUNT_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser PARSER;

    private static final TargetMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TargetMessage();
        // Runs once at class load, so DEFAULT_INSTANCE exists before dynamicMethod or either
        // getter can return it.
        GeneratedMessageLite.registerDefaultInstance(
                TargetMessage.class, DEFAULT_INSTANCE);
    }

    public static TargetMessage newDefaultInstance() {
        // Returns the same shared instance as getDefaultInstance, not a new object.
        return DEFAULT_INSTANCE;
    }
}
