package com.google.firebase.firestore.model;

import com.google.firebase.Timestamp;

/**
 * The version of a document or of the remote state: a server time.
 */
public final class p_2 {
    public final Timestamp a;

    public p_2(Timestamp timestamp) {
        this.a = timestamp;
    }
}
