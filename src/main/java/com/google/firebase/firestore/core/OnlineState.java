package com.google.firebase.firestore.core;

/** Whether the store can reach its backend. */
public enum OnlineState {
    UNKNOWN,
    ONLINE,
    OFFLINE
}
