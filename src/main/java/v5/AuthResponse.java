package v5;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.ParcelCreator;

import app.auth3.UserProfile;
import auth.credential.Credential;

/**
 * What a sign-in flow answers: the user, their tokens, whether they are new, or the error.
 */
public final class AuthResponse implements Parcelable {
    public static final Parcelable.Creator<AuthResponse> CREATOR = new ParcelCreator(25);

    public final UserProfile user;
    public final String token;
    public final String secret;
    public final boolean isNewUser;
    public final ErrorInfo error;
    public final Credential credential;

    public AuthResponse(UserProfile user, String token, String secret, boolean isNewUser, ErrorInfo error, Credential credential) {
        this.user = user;
        this.token = token;
        this.secret = secret;
        this.isNewUser = isNewUser;
        this.error = error;
        this.credential = credential;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The fields in the order kind 25 reads them. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeString(token);
        dest.writeString(secret);
        dest.writeInt(isNewUser ? 1 : 0);
        dest.writeSerializable(error);
        dest.writeParcelable(credential, flags);
    }
}
