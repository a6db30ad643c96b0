package app.proto;

public final class DocumentBuilder extends com.google.protobuf.h0_2 {
    public DocumentBuilder() {
        super(DepartmentViewHolder.getDefaultInstance());
    }
}
