// Stand-in for Cloud Firestore (not served here): an empty database, so every document read finds nothing.
package com.google.firebase.firestore;

public final class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }
}
