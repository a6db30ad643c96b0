package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A resource path kept as its segments ("projects/p/databases/d/documents/rooms/r" has six).
 */
public final class o_2 {
    public static final o_2 d = new o_2(Collections.<String>emptyList());
    public final List<String> segments;

    public o_2(List<String> segments) {
        this.segments = segments;
    }

    /** Splits a slash-separated path; empty segments are dropped. */
    public static o_2 k(String path) {
        ArrayList<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new o_2(segments);
    }

    /** The number of segments. */
    public int h() {
        return segments.size();
    }

    /** This path with one more segment at its end. */
    public o_2 a(String segment) {
        ArrayList<String> appended = new ArrayList<>(segments);
        appended.add(segment);
        return new o_2(appended);
    }

    /** This path without its first count segments. */
    public o_2 m(int count) {
        return new o_2(new ArrayList<>(segments.subList(count, segments.size())));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o_2 && segments.equals(((o_2) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
