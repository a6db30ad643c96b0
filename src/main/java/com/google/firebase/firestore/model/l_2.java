package com.google.firebase.firestore.model;

import java.util.Arrays;
import java.util.List;

/**
 * A field path of a document ("address.city").
 */
public final class l_2 {
    public final List<String> segments;

    public l_2(List<String> segments) {
        this.segments = segments;
    }

    /** Splits a dotted field path. */
    public static l_2 k(String path) {
        return new l_2(Arrays.asList(path.split("\\.")));
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
