package com.google.firebase.firestore.model;

/**
 * The field values of a document, as the stored proto map holds them.
 */
public final class n_2 {
    public final Object fields;

    public n_2(Object fields) {
        this.fields = fields;
    }

    public static n_2 d(Object fields) {
        return new n_2(fields);
    }
}
