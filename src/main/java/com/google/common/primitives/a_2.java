package com.google.common.primitives;

import java.util.AbstractList;

/**
 * A list view of the ints of an array from index d up to e.
 */
public final class a_2 extends AbstractList<Integer> {
    public final int[] c;
    public final int d;
    public final int e;

    public a_2(int[] array, int start, int end) {
        this.c = array;
        this.d = start;
        this.e = end;
    }

    @Override
    public Integer get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return c[d + index];
    }

    @Override
    public int size() {
        return e - d;
    }
}
