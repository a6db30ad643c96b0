/*
 * Completes sign-in from the email link held in AuthConfig, choosing among three paths and
 * attaching task listeners that set the view model's result. An empty email stops early with an
 * error Resource. Without earlier AuthResults it signs in directly. With them, it either links
 * both credentials through AuthOperations when canLink allows, or runs this.auth.f and a
 * continuation before notifying EmailLinkSignInListener.
 */
package app.auth2;

import android.app.Application;
import android.text.TextUtils;

import app.coroutines.y_2;

import com.applovin.exoplayer2.a.n_2;
import com.google.firebase.auth.FirebaseAuth;

import app.auth3.AuthConfig;
import app.auth3.Resource;
import app.helper.StateDispatcher;
import operations.AuthOperations;
import operations.EventReporter;
import response.AuthResults;
import response.ErrorInfo;
import viewmodel.SignInViewModel;

public final class EmailLinkViewModel extends SignInViewModel {
    public EmailLinkViewModel(Application application) {
        super(application);
    }

    public final void signInWithEmailLink(AuthResults authResults, String email) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one yields ErrorInfo(6)
        // and no sign-in call is made.
        if (TextUtils.isEmpty(email)) {
            setResult(Resource.error(new ErrorInfo(6)));
            return;
        }
        AuthOperations operations = AuthOperations.getInstance();
        EventReporter eventReporter = EventReporter.INSTANCE;
        String emailLink = ((AuthConfig) this.config).emailLink;
        // y_2.b0 is called twice with the same arguments. One value goes to signIn and the other
        // to the failure listener.
        if (authResults == null) {
            hb.e_2 credential = y_2.b0(email, emailLink);
            hb.e_2 failureCredential = y_2.b0(email, emailLink);
            FirebaseAuth firebaseAuth = this.auth;
            AuthConfig authConfig = (AuthConfig) this.config;
            operations.getClass();
            AuthOperations.signIn(firebaseAuth, authConfig, credential).addOnSuccessListener(new n_2(13, this, eventReporter)).addOnFailureListener(new SignInCompleteListener(this, eventReporter, failureCredential));
            return;
        }
        // Both the credential from StateDispatcher and the email-link value are kept here; the
        // listeners finish with the earlier credential, not the email one.
        hb.c_2 credential = StateDispatcher.getCredential(authResults);
        hb.e_2 emailCredential = y_2.b0(authResults.getEmail(), emailLink);
        FirebaseAuth firebaseAuth2 = this.auth;
        AuthConfig authConfig2 = (AuthConfig) this.config;
        operations.getClass();
        // canLink decides between two paths. One links both credentials in a single operation and
        // reports through SignInCompleteListener.onComplete. The other is a chained task whose
        // success and failure each go to an EmailLinkSignInListener.
        if (AuthOperations.canLink(firebaseAuth2, authConfig2)) {
            operations.linkAndSignIn(emailCredential, credential, (AuthConfig) this.config).addOnCompleteListener(new SignInCompleteListener(this, eventReporter, credential));
        } else {
            this.auth.f(emailCredential).continueWithTask(new com.applovin.impl.mediation.debugger.ui.a.g_2(this, eventReporter, credential, authResults, 5)).addOnSuccessListener(new EmailLinkSignInListener(this)).addOnFailureListener(new EmailLinkSignInListener(this));
        }
    }
}
