/*
 * Creates a protobuf-lite builder whose starting message is ActionClickListener's default
 * instance.
 */
package proto.support;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoDefaultInstance extends GeneratedMessageLite.Builder {

    public ProtoDefaultInstance() {
        super(ActionClickListener.getDefaultInstance());
    }
}
