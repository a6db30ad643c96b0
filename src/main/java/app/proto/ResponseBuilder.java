package app.proto;

public final class ResponseBuilder extends com.google.protobuf.h0_2 {
    public ResponseBuilder() {
        super(OptionRowHolder.getDefaultInstance());
    }
}
