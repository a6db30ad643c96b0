/*
 * Configures a SearchSeeker for three kinds of input, choosing the helper objects and sizing
 * values each constructor hands to the base; a static helper reads four bytes as a big-endian int.
 */
package app.media;

import androidx.activity.result.i_2;

import lifecycle.ActivityLifecycleCallback;

import seeker.SearchSeeker;
import seeker.StreamMetadata;

import java.util.Objects;

import analytics.Analytics;

import listeners.ReplyClickListener;

import tickets.ComponentImpl;

import events.RatingDiscardEvent;

public final class StreamSeeker extends SearchSeeker {
    /**
     * Combines bytes offset to offset+3, most significant first, so 00 00 01 02 gives 258; masking
     * with 0xFF stops negative bytes from sign-extending, and offset+3 must lie inside the array.
     */
    public static int readBigEndianInt(int offset, byte[] byteArray) {
        return (byteArray[offset] & 0xFF) << 24 |
                (byteArray[offset + 1] & 0xFF) << 16 |
                (byteArray[offset + 2] & 0xFF) << 8 |
                (byteArray[offset + 3] & 0xFF);
    }

    public StreamSeeker(RatingDiscardEvent ratingDiscardEvent, long durationUs, long inputLength) {
        super(new Analytics(), new ComponentImpl(ratingDiscardEvent, 0), durationUs, durationUs + 1L, 0L, inputLength, 188L, 1000);
    }

    public StreamSeeker(RatingDiscardEvent ratingDiscardEvent, long durationUs, long inputLength, int pid, int searchBytes) {
        super(new Analytics(), new i_2(pid, ratingDiscardEvent, searchBytes), durationUs, durationUs + 1L, 0L, inputLength, 188L, 940);
    }

    // Approximate bytes per frame: mean of the frame size bounds when known, otherwise derived from block size and sample format.
    public StreamSeeker(StreamMetadata streamMetadata, int marker, long startPosition, long inputLength) {
        // Example: frame sizes 200 and 1000 give 601; with no max frame size, fixed 1152-sample
        // blocks, 2 channels and 16 bits give 1152*2*16/8+64 = 4672. The long cast keeps the sum
        // from overflowing int, and the last argument is never below 6.
        super(new ActivityLifecycleCallback(Objects.requireNonNull(streamMetadata), 3), new ReplyClickListener(streamMetadata, marker), streamMetadata.durationUs(), streamMetadata.totalSamples, startPosition, inputLength, streamMetadata.maxFrameSize > 0 ? ((long) streamMetadata.maxFrameSize + streamMetadata.minFrameSize) / 2L + 1L : (streamMetadata.minBlockSize == streamMetadata.maxBlockSize && streamMetadata.minBlockSize > 0 ? streamMetadata.minBlockSize : 4096L) * streamMetadata.channels * streamMetadata.bitsPerSample / 8L + 64L, Math.max(6, streamMetadata.minFrameSize));
    }



}
