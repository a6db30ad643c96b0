// Stand-in for Cloud Firestore's read source (not served here).
package com.google.firebase.firestore;

public enum Source {
    DEFAULT, SERVER, CACHE
}
