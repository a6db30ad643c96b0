package app.phoneauth;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.firebase.ui.auth.R;

/**
 * Where the code sent to a phone number is typed. After a resend it counts down (every 500 ms) the
 * time until the code may be sent again, then offers the resend again.
 */
public class PhoneVerificationFragment extends Fragment {
    public static int state;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public PhoneAuthViewModel phoneViewModel;
    public String phoneNumber;
    public TextView inputField;
    public TextView resendCodeView;
    public TextView countdownView;
    public long millisUntilFinished;

    public final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            millisUntilFinished -= 500;
            if (millisUntilFinished <= 0) {
                countdownView.setVisibility(View.GONE);
                resendCodeView.setVisibility(View.VISIBLE);
                return;
            }
            countdownView.setText(String.format(getString(R.string.fui_resend_code_in), (millisUntilFinished + 999) / 1000));
            handler.postDelayed(this, 500L);
        }
    };
}
