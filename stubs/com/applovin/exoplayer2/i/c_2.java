// Stand-in for the AppLovin SDK's embedded subtitle decoder (not served): it keeps the buffers handed back.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public final class c_2 {
    public final ArrayDeque<k_2> available = new ArrayDeque<>();

    public static void a(c_2 decoder, k_2 buffer) {
        buffer.released = true;
        decoder.available.add(buffer);
    }
}
