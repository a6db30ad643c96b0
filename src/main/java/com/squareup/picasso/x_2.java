package com.squareup.picasso;

import java.util.concurrent.FutureTask;

/**
 * Wraps an f_2 so the priority queue can order it. compareTo assumes the other object is also an
 * x_2.
 */
public final class x_2 extends FutureTask implements Comparable {
    public final f_2 c;

    public x_2(f_2 request) {
        super(request, null);
        this.c = request;
    }

    @Override
    public final int compareTo(Object o) {
        // A negative return value indicates that this object is less than another object.
        // A positive return value indicates that this object is greater than another object.
        // Zero indicates that the objects are equal.
        x_2 other = (x_2) o;
        Picasso.Priority priority = c.u;
        Picasso.Priority otherPriority = other.c.u;
        // Higher priority sorts first: ordinal 2 against 0 gives 0 - 2 = -2, so this task is taken
        // first. On equal priority, the smaller int field c runs first.
        return priority == otherPriority ? c.c - other.c.c
                : otherPriority.ordinal() - priority.ordinal();
    }
}
