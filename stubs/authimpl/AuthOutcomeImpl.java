// Stand-in for a sign-in result (Firebase Authentication not served): the user it signed in.
package authimpl;

import authdata.AuthOutcome;
import com.google.firebase.auth.FirebaseUser;

public final class AuthOutcomeImpl implements AuthOutcome {
    public final FirebaseUser user;

    public AuthOutcomeImpl(FirebaseUser user) {
        this.user = user;
    }

    @Override
    public FirebaseUser getUser() {
        return user;
    }
}
