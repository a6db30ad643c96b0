/*
 * Builder for DepartmentViewHolder messages, starting from its shared default instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class DocumentBuilder extends GeneratedMessageLite.Builder {
    public DocumentBuilder() {
        super(DepartmentViewHolder.getDefaultInstance());
    }
}
