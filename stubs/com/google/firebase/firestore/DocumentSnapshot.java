// Stand-in for a Cloud Firestore document snapshot (not served here): the document does not exist.
package com.google.firebase.firestore;

public final class DocumentSnapshot {
    private final String path;

    DocumentSnapshot(String path) {
        this.path = path;
    }

    public boolean exists() {
        return false;
    }

    public <T> T toObject(Class<T> type) {
        return null;
    }
}
