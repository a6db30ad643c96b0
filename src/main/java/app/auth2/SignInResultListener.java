/*
 * Finishes an AuthViewModel with a credential captured at construction once a sign-in task
 * succeeds, or publishes the task's exception when it fails.
 */
package app.auth2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.auth3.Resource;

public final class SignInResultListener implements OnSuccessListener<hb.d_2>, OnCompleteListener {
    public final AuthViewModel viewModel;
    public final hb.c_2 credential;

    /**
     * The hb.e_2 argument is kept in an hb.c_2 field, which the assignment shows is a compatible
     * type.
     */
    public SignInResultListener(AuthViewModel authViewModel, hb.e_2 emailCredential) {
        this.viewModel = authViewModel;
        this.credential = emailCredential;
    }

    @Override
    public final void onSuccess(hb.d_2 authResult) {
        this.viewModel.finishWithCredential(this.credential);
    }

    @Override
    public final void onComplete(Task task) {
        AuthViewModel authViewModel = this.viewModel;
        authViewModel.getClass();
        if (task.isSuccessful()) {
            authViewModel.finishWithCredential(this.credential);
        } else {
            authViewModel.setResult(Resource.error(task.getException()));
        }
    }
}
