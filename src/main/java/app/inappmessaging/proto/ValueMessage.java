/*
 * Defines a lite protobuf message with one int field, number 1, stored in value_. A single default
 * instance is registered with the protobuf runtime when the class loads. The runtime calls
 * dynamicMethod to create instances, get the builder, message info, default instance and parser,
 * and to read or set the initialized flag.
 */
package app.inappmessaging.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import app.settings.ComponentSelector;

public final class ValueMessage extends GeneratedMessageLite {
    private static final ValueMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int VALUE_FIELD_NUMBER = 1;
    /**
     * Stays 0 until a parse sets it.
     */
    private int value_;

    static {
        ValueMessage valueMessage = new ValueMessage();
        DEFAULT_INSTANCE = valueMessage;
        // Registration lets the runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(ValueMessage.class, valueMessage);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ValueMessage();
            }
            case NEW_BUILDER: {
                return new ComponentSelector(2, 0);
            }
            case BUILD_MESSAGE_INFO: {
                // The name must match the field so the runtime can read and write value_
                // reflectively.
                Object[] objects = new Object[]{"value_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile field is read without a lock, then read
                // again under the class lock, so at most one parser is created.
                Parser parser = PARSER;
                if (parser != null) return parser;
                Class<ValueMessage> lockClass = ValueMessage.class;
                synchronized (lockClass) {
                    parser = PARSER;
                    if (parser != null) return parser;
                    PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    return parser;
                }
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Returning 1 reports the message as initialized.
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any other method kind is unsupported.
        throw new UnsupportedOperationException();
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same instance as getDefaultInstance.
     */
    public static ValueMessage getDefaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    public final int getValue() {
        return this.value_;
    }
}
