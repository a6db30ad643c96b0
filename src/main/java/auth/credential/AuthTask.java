package auth.credential;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A sign-in credential: the provider it comes from, and a copy of it to hand on. */
public abstract class AuthTask extends AbstractSafeParcelable {
    public abstract String getProvider();

    public abstract AuthTask copy();
}
