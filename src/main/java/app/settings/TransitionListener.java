package app.settings;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds a NameVersionMessage.
 */
public final class TransitionListener extends GeneratedMessageLite.Builder {
    public TransitionListener() {
        super(NameVersionMessage.getDefaultInstance());
    }
}
