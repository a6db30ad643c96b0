/*
 * A protobuf-lite builder that starts from ContainerMessage's default instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

final public class DefaultMessage extends GeneratedMessageLite.Builder {
    public DefaultMessage() {
        super(ContainerMessage.getDefaultInstance());
    }
}
