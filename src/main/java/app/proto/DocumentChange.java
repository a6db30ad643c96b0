/*
 * Defines an immutable lite protobuf message with a document string, a read-time Timestamp and a
 * repeated int list of removed target ids. The protobuf runtime drives creation, parsing and
 * schema lookup through dynamicMethod, which hands out one shared default instance and a lazily
 * built parser.
 */
package app.proto;

import app.settings.ComponentSelector;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

public final class DocumentChange extends com.google.protobuf.GeneratedMessageLite {
    /**
     * Wire tag numbers of the three fields; tags between them are not declared here.
     */
    public static final int DOCUMENT_FIELD_NUMBER = 1;
    public static final int READ_TIME_FIELD_NUMBER = 4;
    public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
    private static final DocumentChange DEFAULT_INSTANCE = new DocumentChange();
    private static volatile com.google.protobuf.Parser PARSER = null;
    /**
     * Cached byte size of the packed removed-target-id list; -1 means it has not been computed
     * yet.
     */
    private int removedTargetIdsMemoizedSerializedSize = -1;
    private String document_ = "";
    private com.google.protobuf.Internal.IntList removedTargetIds_ = emptyIntList();
    /**
     * Stays null until set; getReadTime hides that null from callers.
     */
    private Timestamp readTime_;

    static {
        // Registers the default instance so the runtime can find it from the class alone.
        GeneratedMessageLite.registerDefaultInstance(DocumentChange.class, DEFAULT_INSTANCE);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
        switch (invoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DocumentChange();
            case NEW_BUILDER:
                return new ComponentSelector(18);
            case BUILD_MESSAGE_INFO:
                // The field names listed must match the declared fields, since the runtime reads
                // and writes these fields by name.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"document_", "readTime_", "removedTargetIds_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking.
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DocumentChange.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Reports the message as always initialized, which is why the SET case has nothing to
            // store.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static DocumentChange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DocumentChange getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final String getDocument() {
        return this.document_;
    }

    public final com.google.protobuf.Internal.IntList getRemovedTargetIdsList() {
        return this.removedTargetIds_;
    }

    public final Timestamp getReadTime() {
        Timestamp readTime = this.readTime_;
        // An unset read time yields the default Timestamp, never null.
        return readTime == null ? Timestamp.getDefaultInstance() : readTime;
    }
}
