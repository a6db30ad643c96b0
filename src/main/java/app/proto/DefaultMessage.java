package app.proto;

final public class DefaultMessage extends com.google.protobuf.h0_2 {
    public DefaultMessage() {
        super(ContainerMessage.getDefaultInstance());
    }
}
