package com.pelteno.recover.deleted.messages;

import i2.j_2;

/**
 * Every callback is empty, so attaching this listener changes nothing.
 */
public final class EmptyPageChangeListener extends j_2 {

    @Override
    public final void b(int i, float n, int i1) {

    }

    @Override
    public final void c(int i) {

    }

    @Override
    public final void a(int i) {

    }
}
