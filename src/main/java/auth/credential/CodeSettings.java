package auth.credential;

import android.os.Parcelable;

/**
 * Settings of the code sent for an e-mail link sign-in.
 */
public interface CodeSettings extends Parcelable {
}
