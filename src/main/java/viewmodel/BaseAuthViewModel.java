package viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.auth3.Resource;

import com.google.firebase.auth.FirebaseAuth;

/**
 * A sign-in view model that works through FirebaseAuth and hands each outcome (loading, success,
 * error) to its observers as a Resource.
 */
public class BaseAuthViewModel extends AppViewModel {
    public final FirebaseAuth auth = FirebaseAuth.getInstance();
    public final MutableLiveData<Resource> result = new MutableLiveData<>();

    public BaseAuthViewModel(Application application) {
        super(application);
    }

    /** Called on the main thread, as the auth callbacks are. */
    public final void setResult(Resource resource) {
        result.setValue(resource);
    }
}
