/*
 * Builder for SecondaryMessage that starts from that message's shared default instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class SecondaryMessageBuilder extends GeneratedMessageLite.Builder {
    public SecondaryMessageBuilder() {
        super(SecondaryMessage.getDefaultInstance());
    }
}
