package com.google.firebase.firestore.model;

import java.util.Map;

/**
 * A document of the store: its path and its fields.
 */
public final class b_2 {
    public final o_2 path;
    public final Map<String, Object> fields;

    public b_2(o_2 path, Map<String, Object> fields) {
        this.path = path;
        this.fields = fields;
    }
}
