/*
 * Handles two kinds of clicks on a PhoneVerificationFragment, selected by action. Action 0
 * requests a new code and restarts a 60-second countdown display. Any other value pops the
 * activity's back stack.
 */
package app.phoneauth;

import android.view.View;
import android.widget.TextView;

import com.firebase.ui.auth.R;

public final class PhoneClickListener implements View.OnClickListener {
    public final int action;

    public final PhoneVerificationFragment fragment;

    public PhoneClickListener(PhoneVerificationFragment phoneVerificationFragment, int action) {
        this.action = action;
        this.fragment = phoneVerificationFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final PhoneVerificationFragment phoneVerificationFragment = this.fragment;
                // Passing true makes the view model reuse the stored resend token.
                phoneVerificationFragment.phoneViewModel.verifyPhoneNumber(phoneVerificationFragment.requireActivity(), phoneVerificationFragment.phoneNumber, true);
                // Hides the resend control so it can't be pressed again while the countdown runs.
                phoneVerificationFragment.resendCodeView.setVisibility(View.GONE);
                phoneVerificationFragment.countdownView.setVisibility(View.VISIBLE);
                TextView textView = phoneVerificationFragment.countdownView;
                String string = phoneVerificationFragment.getString(R.string.fui_resend_code_in);
                Object[] objArr = new Object[1];
                Long lX = 60L;
                objArr[0] = lX;
                textView.setText(String.format(string, objArr));
                // The countdown starts from 60 * 1000 = 60000 ms, and its runnable first runs 500
                // ms later.
                phoneVerificationFragment.millisUntilFinished = lX * 1000;
                phoneVerificationFragment.handler.postDelayed(phoneVerificationFragment.countdown, 500L);
                return;
            default:
                int state = PhoneVerificationFragment.state;
                // Leaves this screen by popping the fragment back stack.
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
