package com.google.protobuf;

import java.io.IOException;

import app.glue.MultiAdapter;

/**
 * The coded output a message writer writes to; h is the writer linked to it, which nested
 * messages are written through.
 */
public final class w_2 {
    public final CodedOutputStream out;
    public MultiAdapter h;

    public w_2(CodedOutputStream out) {
        this.out = out;
    }

    public void S(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void U(int field, ByteString value) throws IOException {
        out.writeBytes(field, value);
    }

    public void W(int field, int value) throws IOException {
        out.writeFixed32(field, value);
    }

    public void Y(int field, long value) throws IOException {
        out.writeFixed64(field, value);
    }

    public void a0(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    public void c0(int field, MessageLite message, a2_2 schema) throws IOException {
        out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(message.getSerializedSize());
        schema.d(message, h);
    }

    public void g0(int field, int wireType) throws IOException {
        out.writeTag(field, wireType);
    }

    public void h0(int field, int value) throws IOException {
        out.writeUInt32(field, value);
    }

    public void j0(int field, long value) throws IOException {
        out.writeUInt64(field, value);
    }
}
