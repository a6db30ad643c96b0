package com.google.firebase.firestore.core;

/** The direction of a query's ordering. */
public enum OrderBy$Direction {
    ASCENDING,
    DESCENDING
}
