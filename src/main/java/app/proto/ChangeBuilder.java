package app.proto;

public final class ChangeBuilder extends com.google.protobuf.h0_2 {
    public ChangeBuilder() {
        super(ActionViewHolder.getDefaultInstance());
    }

    public final void setChange(ActionListHostBuilder builder) {
        i();
        ActionViewHolder.setChange((ActionViewHolder) this.d, (ActionListHost) builder.g());
    }
}
