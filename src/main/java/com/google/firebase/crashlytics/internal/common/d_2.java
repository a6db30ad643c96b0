/*
 * Builds a session id string once per instance from ten bytes. The bytes hold the current time in
 * seconds and milliseconds, a process-wide counter and the process id. These are passed through
 * `e_2.P`, split at fixed offsets and followed by the first 12 characters of `e_2.h0` applied to
 * the id from the given provider. The result is upper-cased in Locale.US, stored, and returned by
 * `toString`.
 */
package com.google.firebase.crashlytics.internal.common;

import android.os.Process;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class d_2 {
    /**
     * Shared by every instance, so ids built in the same millisecond still differ. The first
     * instance gets 1, and the value is cut to its low 16 bits when packed.
     */
    public static final AtomicLong sequenceCounter = new AtomicLong(0);
    /**
     * Set once per construction; toString returns this instance's id.
     */
    public final String sessionId;

    public d_2(t_2 idProvider) {
        byte[] bytes = new byte[10];
        Date date = new Date();
        // Whole seconds since the epoch go into bytes 0–3, cast to int; the millisecond remainder
        // (0–999) fits the two-byte slot 4–5.
        long time = date.getTime() / 1000;
        long millis = date.getTime() % 1000;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt((int) time);
        // A new ByteBuffer is already big-endian, so the int written above is big-endian whatever
        // this call sets.
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        byte[] array = buffer.array();
        bytes[0] = array[0];
        bytes[1] = array[1];
        bytes[2] = array[2];
        bytes[3] = array[3];
        byte[] shortBytes = toShortBytes(millis);
        bytes[4] = shortBytes[0];
        bytes[5] = shortBytes[1];
        byte[] counterBytes = toShortBytes(sequenceCounter.incrementAndGet());
        bytes[6] = counterBytes[0];
        bytes[7] = counterBytes[1];
        // Only the low 16 bits of the pid survive `shortValue`; for example pid 70000 becomes 4464
        // (70000 − 65536).
        byte[] pidBytes = toShortBytes(Integer.valueOf(Process.myPid()).shortValue());
        bytes[8] = pidBytes[0];
        bytes[9] = pidBytes[1];
        String installId = idProvider.c();
        String installIdHash = e_2.h0(installId);
        String hexBytes = e_2.P(bytes);
        StringBuilder sb = new StringBuilder();
        Locale locale = Locale.US;
        // The three slices use characters 0–20 of the encoded bytes, then 12 characters of the
        // hash, joined with no separator. `substring` throws if either string is shorter than
        // those bounds.
        sb.append(String.format(locale, "%s%s%s%s", new Object[]{hexBytes.substring(0, 12), hexBytes.substring(12, 16), hexBytes.subSequence(16, 20), installIdHash.substring(0, 12)}).toUpperCase(locale));
        sessionId = sb.toString();
    }

    /**
     * Returns the low 16 bits of `value` as two big-endian bytes; for example 1000 gives {0x03,
     * 0xE8}.
     */
    public static byte[] toShortBytes(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort((short) ((int) value));
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    @Override
    public final String toString() {
        return sessionId;
    }
}
