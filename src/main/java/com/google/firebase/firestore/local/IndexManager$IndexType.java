package com.google.firebase.firestore.local;

/**
 * How far an index serves a query: not at all, in part, or fully.
 */
public enum IndexManager$IndexType {
    NONE,
    PARTIAL,
    FULL
}
