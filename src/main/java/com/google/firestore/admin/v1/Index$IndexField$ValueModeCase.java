package com.google.firestore.admin.v1;

/** Which value mode an index field has set. */
public enum Index$IndexField$ValueModeCase {
    ORDER,
    ARRAY_CONFIG,
    VALUEMODE_NOT_SET
}
