/*
 * Builds ActionViewHolder messages, starting from the shared default instance and setting their
 * change field.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ChangeBuilder extends GeneratedMessageLite.Builder {
    public ChangeBuilder() {
        super(ActionViewHolder.getDefaultInstance());
    }

    public final void setChange(ActionListHostBuilder builder) {
        // Gives this builder its own mutable instance before the write, so the shared default
        // instance is never changed.
        copyOnWrite();
        ActionViewHolder.setChange((ActionViewHolder) this.instance, (ActionListHost) builder.build());
    }
}
