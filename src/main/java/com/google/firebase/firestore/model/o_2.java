package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A path of the document store: its segments; d is the empty path.
 */
public final class o_2 {
    public static final o_2 d = new o_2(Collections.emptyList());

    public final List<String> segments;

    public o_2(List<String> segments) {
        this.segments = segments;
    }

    /** The number of segments. */
    public int h() {
        return segments.size();
    }

    /** This path with one more segment. */
    public o_2 a(String segment) {
        List<String> longer = new ArrayList<>(segments);
        longer.add(segment);
        return new o_2(longer);
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
