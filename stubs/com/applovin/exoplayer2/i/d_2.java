// Stand-in for the AppLovin SDK's embedded cue decoder (not served): it keeps the buffers handed back.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public final class d_2 {
    public final ArrayDeque<k_2> available = new ArrayDeque<>();

    public void a(k_2 buffer) {
        buffer.released = true;
        available.add(buffer);
    }
}
