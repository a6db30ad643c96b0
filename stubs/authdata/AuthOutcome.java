// Stand-in for a sign-in result (Firebase Authentication not served): the signed-in user.
package authdata;

import com.google.firebase.auth.FirebaseUser;

public interface AuthOutcome {
    FirebaseUser getUser();
}
