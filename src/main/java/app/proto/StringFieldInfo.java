/*
 * Holds one shared map entry descriptor that types both key and value as protobuf strings.
 */
package app.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringFieldInfo {
    public static final MapEntryLite STRING_FIELD = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
