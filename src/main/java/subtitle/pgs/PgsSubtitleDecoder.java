/*
 * Decodes subtitle bitmaps from a chunk of segmented data, inflating the chunk first when it
 * starts with a zlib header. e walks the chunk segment by segment and stores palette, bitmap and
 * placement data in pgsState. A type-128 segment turns the collected state into at most one bitmap
 * cue. The state is cleared at each call and after each type-128 segment, so cues never mix data
 * across them.
 */
package subtitle.pgs;

import android.graphics.Bitmap;

import j8.b_2;
import j8.g_2;
import j8.h_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

import k8.j_2;

import subtitle.pgs.a_2;

import w8.d0_2;
import w8.v_2;

public final class PgsSubtitleDecoder extends g_2 {
    public final v_2 buffer = new v_2();
    public final v_2 inflatedBuffer = new v_2();
    public final a_2 pgsState = new a_2();

    /**
     * Created for the first compressed chunk and reused for later ones.
     */
    public Inflater inflater;

    @Override
    public final h_2 e(byte[] data, int size, boolean reset) {
        ArrayList arrayList = new ArrayList();

        v_2 buffer = this.buffer;
        buffer.C(size, data);
        if (buffer.c - buffer.b > 0) {
            // 0x78 is the first byte of a zlib stream
            if ((buffer.a[buffer.b] & 255) == 120) {
                if (this.inflater == null) {
                    this.inflater = new Inflater();
                }
                Inflater inflater = this.inflater;
                v_2 parsableByteArray = this.inflatedBuffer;
                // When d0_2.C succeeds, buffer is reloaded from inflatedBuffer's array up to its
                // c, so parsing continues on the inflated data.
                if (d0_2.C(buffer, parsableByteArray, inflater)) {
                    byte[] inflatedBuffer = parsableByteArray.a;
                    int inflatedLimit = parsableByteArray.c;
                    buffer.C(inflatedLimit, inflatedBuffer);
                }
            }
        }
        a_2 state = this.pgsState;
        // Reset so nothing from an earlier call leaks into this one.
        state.d = 0;
        state.e = 0;
        state.f = 0;
        state.g = 0;
        state.h = 0;
        state.i = 0;
        state.a.B(0);
        state.c = false;

        while (true) {
            int remaining = buffer.c - buffer.b;
            // Fewer than 3 left ends decoding and returns every cue gathered, so an incomplete
            // trailing header is ignored.
            if (remaining < 3) {
                return new j_2(Collections.unmodifiableList(arrayList), 2);
            }

            int segmentType = buffer.t();
            int segmentLength = buffer.y();
            int end = buffer.b + segmentLength;

            b_2 cue = null;
            // A segment whose declared end lies past c is not parsed; moving to c ends the loop at
            // the next check.
            if (end > buffer.c) {
                buffer.E(buffer.c);
            } else {
                int[] colorPalette = state.b;
                v_2 bitmapData = state.a;

                if (segmentType == 128) {
                    // A cue needs nonzero plane and bitmap sizes, a palette, object data whose b
                    // has reached c, and a pixel count that fits in an int. Otherwise the segment
                    // yields nothing but still clears the state.
                    if (state.d == 0 || state.e == 0 || state.h == 0 || state.i == 0 || bitmapData.c == 0 || bitmapData.b != bitmapData.c || !state.c
                            || (long) state.h * state.i > Integer.MAX_VALUE) {
                        cue = null;
                    } else {
                        bitmapData.E(0);
                        int totalPixels = state.h * state.i;
                        int[] bitmapPixels = new int[totalPixels];
                        int pixelIndex = 0;
                        // A nonzero index is one pixel of that palette colour. After a zero, code
                        // 0 changes nothing. Any other code gives a run length in its low 6 bits,
                        // extended by the next value when bit 6 is set. Bit 7 picks a palette
                        // colour read next instead of 0, so code 133 fills 5 pixels with the
                        // following index's colour.
                        while (pixelIndex < totalPixels && bitmapData.b < bitmapData.c) {
                            int paletteIndex = bitmapData.t();
                            if (paletteIndex != 0) {
                                bitmapPixels[pixelIndex] = colorPalette[paletteIndex];
                                pixelIndex++;
                            } else {
                                int runLengthCode = bitmapData.t();
                                if (runLengthCode != 0) {
                                    // Runs are clipped at totalPixels, so a long length cannot
                                    // write past the array.
                                    int runLength = Math.min(((runLengthCode & 64) == 0 ? runLengthCode & 63 : ((runLengthCode & 63) << 8) | bitmapData.t()) + pixelIndex, totalPixels);
                                    int fillElement = (runLengthCode & 128) == 0 ? 0 : colorPalette[bitmapData.t()];
                                    Arrays.fill(bitmapPixels, pixelIndex, runLength, fillElement);
                                    pixelIndex = runLength;
                                }
                            }
                        }
                        Bitmap bitmap = Bitmap.createBitmap(bitmapPixels, state.h, state.i, Bitmap.Config.ARGB_8888);
                        float positionX = state.f;
                        float planeWidth = state.d;
                        float positionY = state.g;
                        float planeHeight = state.e;
                        // Position and size are fractions of the plane. A 1920x1080 plane,
                        // position (480, 900) and a 960x120 bitmap give x 0.25, y ≈ 0.833, width
                        // 0.5 and height ≈ 0.111.
                        cue = new b_2(null, null, null, bitmap, positionY / planeHeight, 0, 0, positionX / planeWidth, 0, Integer.MIN_VALUE, -3.4028235E38f, state.h / planeWidth, state.i / planeHeight, false, -16777216, Integer.MIN_VALUE, 0.0f);
                    }
                    state.d = 0;
                    state.e = 0;
                    state.f = 0;
                    state.g = 0;
                    state.h = 0;
                    state.i = 0;
                    bitmapData.B(0);
                    state.c = false;
                } else {
                    switch (segmentType) {
                        case 20: {
                            // Skips 2 values, then reads 5 per entry, so a valid length is 2 more
                            // than a multiple of 5; for example, 12 gives 2 entries.
                            if (segmentLength % 5 != 2) {
                                break;
                            }
                            buffer.F(2);
                            // Entries not listed in this segment become 0.
                            Arrays.fill(colorPalette, 0);
                            int entryCount = segmentLength / 5;
                            for (int entry = 0; entry < entryCount; entry++) {
                                int id = buffer.t();
                                int luma = buffer.t();
                                int cr = buffer.t();
                                int cb = buffer.t();
                                int alpha = buffer.t();
                                double luminance = (double) luma;
                                double crOffset = (double) (cr - 128);
                                double cbOffset = (double) (cb - 128);
                                // Converts luma and the two chroma offsets to RGB with YCbCr
                                // coefficients. Each channel is clamped to 0..255 and packed as
                                // ARGB with the entry's alpha on top.
                                colorPalette[id] = (d0_2.h((int) ((1.402d * crOffset) + luminance), 0, 255) << 16) | ((d0_2.h((int) ((luminance - (0.34414d * cbOffset)) - (crOffset * 0.71414d)), 0, 255) << 8) | (alpha << 24) | d0_2.h((int) ((cbOffset * 1.772d) + luminance), 0, 255));
                            }
                            state.c = true;
                            break;
                        }
                        case 21: {
                            if (segmentLength < 4) {
                                break;
                            }
                            buffer.F(3);
                            // The flag's top bit marks a fragment that carries the total length
                            // and the bitmap width and height. Such a fragment resizes the object
                            // buffer to totalLength - 4.
                            boolean hasHeader = (buffer.t() & 128) != 0;
                            int dataLength = segmentLength - 4;
                            if (hasHeader) {
                                if (dataLength < 7) {
                                    break;
                                }
                                int totalLength = buffer.v();
                                if (totalLength < 4) {
                                    break;
                                }
                                state.h = buffer.y();
                                state.i = buffer.y();
                                bitmapData.B(totalLength - 4);
                                dataLength -= 7;
                            }
                            int position = bitmapData.b;
                            int limit = bitmapData.c;
                            if (position < limit && dataLength > 0) {
                                // Copies no more than the room left in bitmapData, so data beyond
                                // the declared size is cut off.
                                int bytesToRead = Math.min(dataLength, limit - position);
                                buffer.b(position, bytesToRead, bitmapData.a);
                                bitmapData.E(position + bytesToRead);
                            }
                            break;
                        }
                        case 22:
                            if (segmentLength < 19) {
                                break;
                            }
                            // Plane width and height come first, then 11 values are skipped before
                            // the placement read into f and g.
                            state.d = buffer.y();
                            state.e = buffer.y();
                            buffer.F(11);
                            state.f = buffer.y();
                            state.g = buffer.y();
                            break;
                        default:
                            break;
                    }
                    cue = null;
                }
                // Parsing resumes at the declared end, so unread or unknown segment content is
                // skipped.
                buffer.E(end);
            }
            if (cue != null) {
                arrayList.add(cue);
            }
        }
    }
}
