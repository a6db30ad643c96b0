// Stand-in for the AppLovin SDK's embedded media player (not served): a decoder output buffer and who takes it back.
package com.applovin.exoplayer2.c;

public class i_2 {
    /** Takes back an output buffer once it has been read. */
    public interface a_2<S> {
        void releaseOutputBuffer(S outputBuffer);
    }
}
