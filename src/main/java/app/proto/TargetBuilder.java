/*
 * Builder for ActionClickListener2 messages, starting from its shared default instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class TargetBuilder extends GeneratedMessageLite.Builder {
    public TargetBuilder() {
        super(ActionClickListener2.getDefaultInstance());
    }
}
