package com.google.firebase.firestore.model;

/**
 * One segment of a field index: the field and how it is indexed.
 */
public final class d_2 {
    public final l_2 fieldPath;
    public final FieldIndex$Segment$Kind kind;

    public d_2(l_2 fieldPath, FieldIndex$Segment$Kind kind) {
        this.fieldPath = fieldPath;
        this.kind = kind;
    }
}
