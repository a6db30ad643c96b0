package auth.credential;

import android.os.Parcelable;

/**
 * A sign-in credential that a flow result carries.
 */
public interface Credential extends Parcelable {
}
