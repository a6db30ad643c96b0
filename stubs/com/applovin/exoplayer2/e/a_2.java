// Stand-in for the AppLovin SDK's embedded media player (not served): its binary-search seeker and the timestamp converter it asks.
package com.applovin.exoplayer2.e;

public final class a_2 {
    private a_2() {
    }

    /** Turns a seek time into the stream's own position (a sample number, a byte offset...). */
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
