package com.google.firebase.firestore.model;

/** How a field of an index is kept. */
public enum FieldIndex$Segment$Kind {
    ASCENDING,
    DESCENDING,
    CONTAINS
}
