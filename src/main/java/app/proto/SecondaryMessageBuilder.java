package app.proto;

public final class SecondaryMessageBuilder extends com.google.protobuf.h0_2 {
    public SecondaryMessageBuilder() {
        super(SecondaryMessage.getDefaultInstance());
    }
}
