package com.google.firestore.admin.v1;

/** The order of an index field. */
public enum Index$IndexField$Order {
    ORDER_UNSPECIFIED,
    ASCENDING,
    DESCENDING
}
