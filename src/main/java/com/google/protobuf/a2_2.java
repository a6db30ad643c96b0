package com.google.protobuf;

import java.io.IOException;

import app.glue.MultiAdapter;

/**
 * The schema of a message: writes its fields through a writer.
 */
public interface a2_2 {
    void d(Object message, MultiAdapter writer) throws IOException;
}
