/*
 * Reports each sign-in outcome through EventReporter, then either finishes EmailLinkViewModel with
 * a stored credential or publishes an error. EmailLinkViewModel attaches it as the completion
 * listener when linking and as the failure listener for direct sign-in.
 */
package app.auth2;

import android.app.Application;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import app.auth3.Resource;
import auth.credential.l_2;
import operations.EventReporter;

public final class SignInCompleteListener implements OnFailureListener, OnCompleteListener {
    public final hb.c_2 credential;
    public final EventReporter eventReporter;
    public final EmailLinkViewModel viewModel;

    public SignInCompleteListener(EmailLinkViewModel emailLinkViewModel, EventReporter eventReporter, hb.c_2 credential) {
        this.viewModel = emailLinkViewModel;
        this.eventReporter = eventReporter;
        this.credential = credential;
    }

    @Override
    public final void onComplete(Task task) {
        EmailLinkViewModel emailLinkViewModel = this.viewModel;
        Application application = emailLinkViewModel.getApp();
        this.eventReporter.getClass();
        EventReporter.report(application);
        if (task.isSuccessful()) {
            emailLinkViewModel.finishWithCredential(this.credential);
        } else {
            emailLinkViewModel.setResult(Resource.error(task.getException()));
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        EmailLinkViewModel emailLinkViewModel = this.viewModel;
        Application application = emailLinkViewModel.getApp();
        this.eventReporter.getClass();
        EventReporter.report(application);
        if (exc instanceof l_2) {
            emailLinkViewModel.finishWithCredential(this.credential);
        } else {
            emailLinkViewModel.setResult(Resource.error(exc));
        }
    }
}
