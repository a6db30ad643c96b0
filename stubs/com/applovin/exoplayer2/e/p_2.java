// Stand-in for the AppLovin SDK's embedded FLAC seeker (not served): a time as a sample number at the stream's sample rate.
package com.applovin.exoplayer2.e;

public final class p_2 {
    public final long sampleRate;

    public p_2(long sampleRate) {
        this.sampleRate = sampleRate;
    }

    public long a(long timeUs) {
        return timeUs * sampleRate / 1000000L;
    }
}
