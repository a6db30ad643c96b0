/*
 * Builds messages starting from the default instance that DefaultInstances supplies.
 */
package app.inappmessaging.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ValueMessageBuilder extends GeneratedMessageLite.Builder {
    public ValueMessageBuilder() {
        super(DefaultInstances.getDefaultInstance());
    }
}
