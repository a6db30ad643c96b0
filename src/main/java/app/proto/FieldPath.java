/*
 * Lite protocol buffer message carrying one string, fieldPath_, which starts empty. The runtime
 * calls dynamicMethod to create instances and builders, fetch the default instance, build field
 * info and get a parser. A static block creates and registers the default instance before these
 * calls rely on it, and builders start from that instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class FieldPath extends com.google.protobuf.GeneratedMessageLite {
    private static final FieldPath DEFAULT_INSTANCE;
    public static final int FIELD_PATH_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser PARSER;
    private String fieldPath_ = "";

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new FieldPath();
            case NEW_BUILDER:
                return new FieldPathBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"fieldPath_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and re-reading inside the lock stops two threads from each building one.
                com.google.protobuf.Parser s1Var = PARSER;
                if (s1Var == null) {
                    synchronized (FieldPath.class) {
                        s1Var = PARSER;
                        if (s1Var == null) {
                            s1Var = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = s1Var;
                        }
                    }
                }
                return s1Var;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1 (initialized), so the matching setter case has nothing to
                // record.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getFieldPath() {
        return this.fieldPath_;
    }

    static {
        FieldPath FieldPath = new FieldPath();
        DEFAULT_INSTANCE = FieldPath;
        GeneratedMessageLite.registerDefaultInstance(FieldPath.class, FieldPath);
    }

    public static void setFieldPath(FieldPath FieldPath, String str) {
        // Calling getClass on null throws NullPointerException, so a null message or string fails
        // before the assignment.
        FieldPath.getClass();
        str.getClass();
        FieldPath.fieldPath_ = str;
    }

    public static FieldPathBuilder newBuilder() {
        return (FieldPathBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FieldPath getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FieldPath getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }
}
