package com.google.protobuf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;

/**
 * A byte string made of two others, left then right (f bytes in all); the library's rope does
 * the work. k holds the least length of a balanced rope of each depth.
 */
public final class z1_2 extends ByteString {
    public static final int[] k = RopeByteString.minLengthByDepth;
    public final int f;
    public final ByteString g;
    public final ByteString h;
    private final ByteString rope;

    public z1_2(ByteString left, ByteString right) {
        this.g = left;
        this.h = right;
        this.f = left.size() + right.size();
        this.rope = RopeByteString.newInstanceForTest(left, right);
    }

    public static int C(int depth) {
        return RopeByteString.minLength(depth);
    }

    /** Whether the piece is a balanced tree (a flat string always is). */
    public static boolean q(ByteString piece) {
        return piece.isBalanced();
    }

    @Override public byte byteAt(int index) { return rope.byteAt(index); }
    @Override byte internalByteAt(int index) { return rope.internalByteAt(index); }
    @Override public int size() { return f; }
    @Override public ByteString substring(int begin, int end) { return rope.substring(begin, end); }
    @Override protected void copyToInternal(byte[] target, int sourceOffset, int targetOffset, int count) { rope.copyToInternal(target, sourceOffset, targetOffset, count); }
    @Override public void copyTo(ByteBuffer target) { rope.copyTo(target); }
    @Override public void writeTo(OutputStream out) throws IOException { rope.writeTo(out); }
    @Override void writeToInternal(OutputStream out, int offset, int length) throws IOException { rope.writeToInternal(out, offset, length); }
    @Override void writeTo(ByteOutput output) throws IOException { rope.writeTo(output); }
    @Override void writeToReverse(ByteOutput output) throws IOException { rope.writeToReverse(output); }
    @Override public ByteBuffer asReadOnlyByteBuffer() { return rope.asReadOnlyByteBuffer(); }
    @Override public List<ByteBuffer> asReadOnlyByteBufferList() { return rope.asReadOnlyByteBufferList(); }
    @Override protected String toStringInternal(Charset charset) { return rope.toStringInternal(charset); }
    @Override public boolean isValidUtf8() { return rope.isValidUtf8(); }
    @Override protected int partialIsValidUtf8(int state, int offset, int length) { return rope.partialIsValidUtf8(state, offset, length); }
    @Override public boolean equals(Object other) { return rope.equals(other); }
    @Override public InputStream newInput() { return rope.newInput(); }
    @Override public CodedInputStream newCodedInput() { return rope.newCodedInput(); }
    @Override protected int getTreeDepth() { return rope.getTreeDepth(); }
    @Override protected boolean isBalanced() { return rope.isBalanced(); }
    @Override protected int partialHash(int h, int offset, int length) { return rope.partialHash(h, offset, length); }
}
