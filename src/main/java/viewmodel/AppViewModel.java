package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * A sign-in screen's view model: it holds the application.
 */
public class AppViewModel extends AndroidViewModel {

    public AppViewModel(Application application) {
        super(application);
    }
}
