package app.proto;

public final class FieldPathBuilder extends com.google.protobuf.h0_2 {
    public FieldPathBuilder() {
        super(FieldPath.getDefaultInstance());
    }
}
