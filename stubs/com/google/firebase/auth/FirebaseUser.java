// Stand-in for a Firebase Authentication user (not served here).
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** Linking a credential needs the sign-in server, which is not here: the task fails. */
    public com.google.android.gms.tasks.Task<authdata.AuthOutcome> linkCredential(authdata.LinkCredential credential) {
        return com.google.android.gms.tasks.Tasks.forException(new IllegalStateException("Sign-in is not available"));
    }
}
