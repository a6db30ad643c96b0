package com.google.firebase.firestore.util;

/** Names the delayed tasks of the worker queue. */
public enum AsyncQueue$TimerId {
    INDEX_BACKFILL,
    GARBAGE_COLLECTION,
    HEALTH_CHECK_TIMEOUT,
    ONLINE_STATE_TIMEOUT
}
