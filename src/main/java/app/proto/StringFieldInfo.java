package app.proto;

import com.google.protobuf.WireFormat$FieldType;

public abstract class StringFieldInfo {
    public static final com.google.protobuf.g1_2 STRING_FIELD = new com.google.protobuf.g1_2(WireFormat$FieldType.STRING, WireFormat$FieldType.STRING, "");
}
