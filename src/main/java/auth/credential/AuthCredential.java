/*
 * Abstract parcelable credential whose subclasses supply the app component, provider, photo URL
 * and user data. linkWithCredential looks up the FirebaseAuth instance for that component and
 * passes it this credential and a copied task, returning the Task it gets back.
 */
package auth.credential;

import android.net.Uri;

import app.core.AppInstance;
import auth.user.FirebaseUserImpl;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

public abstract class AuthCredential extends AbstractSafeParcelable implements AuthProvider {

    public abstract AppInstance getAppComponent();

    public abstract void setProviderData(ArrayList arrayList);

    public abstract String getProvider();

    public abstract Uri getPhotoUrl();

    public abstract String zzf();

    public abstract FirebaseUserImpl attachProviders(List list);

    public abstract boolean isNewUser();

    /**
     * A null authTask throws a NullPointerException from Preconditions before any FirebaseAuth
     * lookup happens.
     */
    public final Task linkWithCredential(AuthTask authTask) {
        Preconditions.checkNotNull(authTask);
        FirebaseAuth instance = FirebaseAuth.getInstance(getAppComponent());
        Preconditions.checkNotNull(authTask);
        Preconditions.checkNotNull(this);
        // The call gets the result of copy() instead of authTask itself; WebSignInCredential's
        // copy, for one, builds a new object with the same field values.
        AuthTask copy = authTask.copy();
        ActionUrlHolder actionUrlHolder = new ActionUrlHolder(instance, 0);
        return instance.e.zzm(instance.a, this, copy, actionUrlHolder);
    }
}
