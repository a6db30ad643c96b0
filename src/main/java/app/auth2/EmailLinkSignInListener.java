/*
 * Acts as both the success and failure listener on the email-link sign-in task chain in
 * EmailLinkViewModel. It turns the task outcome into a result on that view model.
 */
package app.auth2;

import androidx.emoji2.text.s_2;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.auth3.Resource;
import app.auth3.UserProfile;
import ib.g0_2;
import ib.h0_2;
import ib.j0_2;

public final class EmailLinkSignInListener implements OnSuccessListener<hb.d_2>, OnFailureListener {
    public final EmailLinkViewModel viewModel;

    public EmailLinkSignInListener(EmailLinkViewModel emailLinkViewModel) {
        this.viewModel = emailLinkViewModel;
    }

    @Override
    public final void onFailure(Exception exc) {
        EmailLinkViewModel emailLinkViewModel = this.viewModel;
        emailLinkViewModel.getClass();
        emailLinkViewModel.setResult(Resource.error(exc));
    }

    @Override
    public final void onSuccess(hb.d_2 authResult) {
        hb.d_2 result = authResult;
        EmailLinkViewModel emailLinkViewModel = this.viewModel;
        emailLinkViewModel.getClass();
        j0_2 user = ((g0_2) result).c;
        h0_2 userInfo = user.d;
        emailLinkViewModel.finishWithResponse(new s_2(new UserProfile("emailLink", userInfo.h, null, userInfo.e, user.getPhotoUrl())).e(), result);
    }
}
