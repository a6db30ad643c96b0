package proto.support;

import com.google.protobuf.h0_2;

public final class ProtoDefaultInstance extends h0_2 {

    public ProtoDefaultInstance() {
        super(ActionClickListener.getDefaultInstance());
    }
}
