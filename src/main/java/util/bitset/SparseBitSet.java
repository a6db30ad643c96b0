/*
 * Holds one 64-bit word plus an untyped next reference whose meaning depends on how the object is
 * used. As a bit list, next chains further SparseBitSet segments, so index i lives in segment i/64
 * at bit i%64, and each operation recurses with index-64. runIfOpen instead treats next as a
 * StreamBase and bits as the close count stored earlier. The kind field records which shape was
 * built and drives toString.
 */
package util.bitset;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.common.collect.ImmutableList;

import remote.RemoteLog;
import remote.StreamBase;

public final class SparseBitSet {


        public final int kind;
        public long bits;

        public Object next;

    /**
     * Kind 1, which ensureNext uses, starts with zero bits and no next segment.
     */
    public SparseBitSet(int kind) {
        this.kind = kind;
        switch (kind){
            case 2:
                this.bits = 0;
                this.next = LogEventDropped.Reason.REASON_UNKNOWN;
                break;
            default:
                this.bits = 0;
                break;
        }
    }


    public SparseBitSet(Object next,long bits,int kind) {
        this.kind = kind;
        this.next = next;
        this.bits = bits;
    }


    public SparseBitSet(long bits,ImmutableList cRoom) {
            this.kind = 3;
            this.bits = bits;
            this.next = cRoom;
        }


        /**
         * Indexes past the end of the chain are ignored without creating segments, unlike setBit
         * and getBit. Callers pass non-negative indexes, because Java shifts use only the low six
         * bits.
         */
        public final void clear(int index) {
            if (index >= 64) {
                if (next != null) {
                    ((SparseBitSet)next).clear(index - 64);
                }
            } else {
                bits &= ~(1L << index);
            }
        }

        /**
         * This counts the set bits below index. For example, with bits 0b1011 and index 2 the mask
         * is 0b11, giving 2. For index 70 with a next segment, the result is this word's full
         * count plus next.countBitsBefore(6).
         */
        public final int countBitsBefore(int index) {
            if (next == null) {
                if (index >= 64) {
                    return Long.bitCount(bits);
                } else {
                    return Long.bitCount(bits & ((1L << index) - 1));
                }
            } else if (index < 64) {
                return Long.bitCount(bits & ((1L << index) - 1));
            }else {
                return ((SparseBitSet)next).countBitsBefore(index - 64) + Long.bitCount(bits);
            }
        }

        public final void ensureNext() {
            if (next == null) {
                next = new SparseBitSet(1);
            }
        }

        /**
         * Reading beyond the chain appends empty segments, so reads can grow the structure.
         */
        public final boolean getBit(int index) {
            if (index >= 64) {
                ensureNext();
                return ((SparseBitSet)next).getBit(index - 64);
            } else {
                return (bits & (1L << index)) != 0;
            }
        }

        /**
         * This shifts bits at and above index up one place and writes value at index. Example:
         * with bits 0b101, insertBit(1, true) gives front 0b1 and back 0b100, then 0b1001, then
         * 0b1011.
         */
        public final void insertBit(int index, boolean value) {
            if (index >= 64) {
                ensureNext();
                ((SparseBitSet)next).insertBit(index - 64, value);
            } else {
                // Bit 63 is captured before the shift so it can carry into the next segment
                // instead of being lost.
                boolean lastBit = (bits & (1L << (64 - 1))) != 0;
                long frontMask = (1L << index) - 1;
                long backMask = ~((1L << index) - 1);
                long front = bits & frontMask;
                long back = bits & backMask;
                bits = front | (back << 1);
                if (value) {
                    setBit(index);
                } else {
                    clear(index);
                }
                // A next segment is created only when a set bit overflows. An existing chain
                // always receives the carry so that its later bits move up too.
                if (lastBit || next != null) {
                    ensureNext();
                    ((SparseBitSet)next).insertBit(0, lastBit);
                }
            }
        }

        /**
         * This removes the bit at index, returns its old value and moves higher bits down by one.
         * Example: with bits 0b1011, removeBit(1) clears to 0b1001, front 0b1 and back 0b1000
         * rotate to 0b100, so the result is 0b101 and the method returns true.
         */
        public final boolean removeBit(int index) {
            if (index >= 64) {
                ensureNext();
                return ((SparseBitSet)next).removeBit(index - 64);
            } else {
                long deletedMask = 1L << index;
                boolean deletedValue = (bits & deletedMask) != 0;
                bits &= ~deletedMask;
                long frontMask = (1L << index) - 1;
                long backMask = ~((1L << index) - 1);
                long front = bits & frontMask;
                long back = bits & backMask;
                // Because bit index was cleared first, rotateRight leaves bit 63 at 0, ready to
                // receive the carry.
                bits = front | Long.rotateRight(back, 1);
                if (next != null) {
                    // The next segment's first bit fills position 63 before that segment shifts
                    // down itself. Segments are never dropped, so the chain does not shrink.
                    if (((SparseBitSet)next).getBit(0)) {
                        setBit(64 - 1);
                    }
                    ((SparseBitSet)next).removeBit(0);
                }
                return deletedValue;
            }
        }

        /**
         * Every segment is zeroed, but the chain keeps its length.
         */
        public final void clearAll() {
            bits = 0;
            if (next != null) {
                ((SparseBitSet)next).clearAll();
            }
        }

    // Runs the callback only while the stream's close count still matches the stored one.
    public final void runIfOpen(Runnable r) {
        ((StreamBase) this.next).workerQueue.verifyOnQueueThread();

        // bits must hold the close count captured when the callback was created. Once the stream
        // closes again the counts differ, and the callback is dropped and logged at debug level.
        StreamBase runner = (StreamBase) this.next;
        if (runner.closeCount == this.bits) {
            r.run();
        } else {
            RemoteLog.debug(runner.getClass().getSimpleName(), "stream callback skipped by CloseGuardedRunner.");
        }
    }

        public final void setBit(int index) {
            if (index >= 64) {
                ensureNext();
                ((SparseBitSet)next).setBit(index - 64);
            } else {
                bits |= (1L << index);
            }
        }

    @Override
        public final String toString() {
        // For kind 1, later segments print first, joined by "xx", so higher indexes appear on the
        // left. toBinaryString drops leading zeros, so segment widths vary.
        switch (kind){
            case 1:
                return next == null ? Long.toBinaryString(bits) : ((SparseBitSet)next).toString() + "xx" + Long.toBinaryString(bits);
            default:
                return super.toString();
        }

        }
    }
