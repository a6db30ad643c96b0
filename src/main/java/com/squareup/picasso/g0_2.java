package com.squareup.picasso;

/**
 * Shared helpers of the image loader; a is the builder that main-thread request keys are made in,
 * so making a key on the main thread allocates no new builder.
 */
public final class g0_2 {
    public static final StringBuilder a = new StringBuilder();

    private g0_2() {
    }
}
