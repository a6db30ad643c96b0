package com.google.protobuf;

/**
 * A message builder whose working copy (d), copy-on-write (i) and build (g) the callers use by
 * these names.
 */
public class h0_2 extends GeneratedMessageLite.Builder {
    public GeneratedMessageLite d;

    public h0_2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
        this.d = this.instance;
    }

    public final void i() {
        copyOnWrite();
        this.d = this.instance;
    }

    public final GeneratedMessageLite g() {
        return (GeneratedMessageLite) build();
    }
}
