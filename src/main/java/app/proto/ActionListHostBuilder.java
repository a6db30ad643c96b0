package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds an ActionListHost.
 */
public final class ActionListHostBuilder extends GeneratedMessageLite.Builder {
    public ActionListHostBuilder() {
        super(ActionListHost.getDefaultInstance());
    }
}
