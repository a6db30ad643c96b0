/*
 * Builder for OptionRowHolder messages, starting from its shared default instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ResponseBuilder extends GeneratedMessageLite.Builder {
    public ResponseBuilder() {
        super(OptionRowHolder.getDefaultInstance());
    }
}
