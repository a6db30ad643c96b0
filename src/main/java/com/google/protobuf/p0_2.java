package com.google.protobuf;

/**
 * Makes a new empty container.
 */
public interface p0_2 {
    Object q();
}
