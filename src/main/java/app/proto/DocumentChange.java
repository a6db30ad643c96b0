package app.proto;

import app.settings.ComponentSelector;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.j2_2;

public final class DocumentChange extends com.google.protobuf.j0_2 {
    public static final int DOCUMENT_FIELD_NUMBER = 1;
    public static final int READ_TIME_FIELD_NUMBER = 4;
    public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
    private static final DocumentChange DEFAULT_INSTANCE = new DocumentChange();
    private static volatile com.google.protobuf.s1_2 PARSER = null;
    private int removedTargetIdsMemoizedSerializedSize = -1;
    private String document_ = "";
    private com.google.protobuf.r0_2 removedTargetIds_ = com.google.protobuf.n0_2.f;
    private j2_2 readTime_;

    static {
        com.google.protobuf.j0_2.t(DocumentChange.class, DEFAULT_INSTANCE);
    }

    @Override // com.google.protobuf.j0_2
    public final Object j(GeneratedMessageLite$MethodToInvoke invoke) {
        switch (invoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DocumentChange();
            case NEW_BUILDER:
                return new ComponentSelector(18);
            case BUILD_MESSAGE_INFO:
                return new com.google.protobuf.w1_2(DEFAULT_INSTANCE, "", new Object[]{"document_", "readTime_", "removedTargetIds_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking.
                com.google.protobuf.s1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (DocumentChange.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.i0_2(DEFAULT_INSTANCE);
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

    public static DocumentChange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DocumentChange getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final String getDocument() {
        return this.document_;
    }

    public final com.google.protobuf.r0_2 getRemovedTargetIdsList() {
        return this.removedTargetIds_;
    }

    public final j2_2 getReadTime() {
        j2_2 readTime = this.readTime_;
        return readTime == null ? j2_2.z() : readTime;
    }
}
