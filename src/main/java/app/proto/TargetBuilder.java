package app.proto;

public final class TargetBuilder extends com.google.protobuf.h0_2 {
    public TargetBuilder() {
        super(ActionClickListener2.getDefaultInstance());
    }
}
