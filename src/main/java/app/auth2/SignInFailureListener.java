/*
 * Failure listener that publishes any exception as an error Resource on an AuthViewModel, after
 * switching on kind.
 */
package app.auth2;

import com.google.android.gms.tasks.OnFailureListener;

import app.auth3.Resource;

public final class SignInFailureListener implements OnFailureListener {
    public final int kind;
    public final AuthViewModel viewModel;

    public SignInFailureListener(AuthViewModel authViewModel, int i) {
        this.kind = i;
        this.viewModel = authViewModel;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.kind;
        AuthViewModel authViewModel = this.viewModel;
        // Both cases run the same steps: getClass() throws NullPointerException for a null view
        // model, then the exception is set as the result.
        switch (i) {
            case 0:
                authViewModel.getClass();
                authViewModel.setResult(Resource.error(exc));
                return;
            default:
                authViewModel.getClass();
                authViewModel.setResult(Resource.error(exc));
                return;
        }
    }
}
