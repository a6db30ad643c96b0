package com.google.firebase.firestore.remote;

/** The life cycle of a backend stream. */
public enum Stream$State {
    Initial,
    Starting,
    Open,
    Error,
    Backoff
}
