/*
 * Builder for FieldPath that starts from its shared default instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class FieldPathBuilder extends GeneratedMessageLite.Builder {
    public FieldPathBuilder() {
        super(FieldPath.getDefaultInstance());
    }
}
