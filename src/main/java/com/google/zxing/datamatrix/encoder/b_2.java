package com.google.zxing.datamatrix.encoder;

/**
 * One Data Matrix encodation: writes the message's characters from the state's position on.
 */
public interface b_2 {
    void b(c_2 context);
}
