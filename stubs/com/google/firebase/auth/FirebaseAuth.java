// Stand-in for Firebase Authentication (not served here): nobody is signed in until the sign-in stand-in signs someone in.
package com.google.firebase.auth;

import auth.credential.VerificationOptions;

import errors.ServiceException;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Verifies a phone number: no code can be sent here, so the callbacks are told it failed. */
    public static void m(VerificationOptions options) {
        options.executor.execute(() -> options.callbacks.onVerificationFailed(new ServiceException("Phone sign-in is not available")));
    }
}
