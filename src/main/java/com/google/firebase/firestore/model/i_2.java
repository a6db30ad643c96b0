package com.google.firebase.firestore.model;

import java.util.Comparator;

/**
 * The key of a document: its path below the database's documents.
 */
public final class i_2 {
    /** Orders keys by their path text. */
    public static final Comparator<i_2> e = (first, second) -> first.a.toString().compareTo(second.a.toString());
    public final o_2 a;

    public i_2(o_2 path) {
        this.a = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && a.equals(((i_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
