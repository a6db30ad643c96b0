package app.subscription;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.DalnoVo.viewModel.SubscriptionViewModel;

import com.pelteno.recover.deleted.messages.ActivityComponentImpl;
import com.pelteno.recover.deleted.messages.ActivityRetainedComponentImpl;
import com.pelteno.recover.deleted.messages.SingletonComponent;
import com.pelteno.recover.deleted.messages.SubscriptionViewModelProvider;

import app.ui5.ActivityCallback;
import components.GeneratedComponentOwner;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the app's screens: once the activity has a context it takes its language from the
 * application's component. The kind only tells the screens apart.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public final int kind;
    public boolean injected = false;
    public String languageCode;
    private ActivityRetainedComponentImpl component;

    public BaseActivity() {
        this(0);
    }

    public BaseActivity(int kind) {
        this.kind = kind;
        addOnContextAvailableListener(new ActivityCallback(this, 1));
    }

    /** The activity's component, built once from the application's. */
    @Override
    public Object generatedComponent() {
        if (component == null) {
            SingletonComponent application = (SingletonComponent) ((GeneratedComponentOwner) getApplication()).getComponent();
            component = new ActivityRetainedComponentImpl(application, new ActivityComponentImpl(application));
        }
        return component;
    }

    /** View models come from the application's component, so they get their repository. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        SingletonComponent application = ((ActivityRetainedComponentImpl) generatedComponent()).applicationComponent;
        ViewModelProvider.Factory fallback = super.getDefaultViewModelProviderFactory();
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (modelClass == SubscriptionViewModel.class) {
                    return (T) new SubscriptionViewModelProvider(application).get();
                }
                return fallback.create(modelClass);
            }
        };
    }

    public void injectMembers() {
        if (!injected) {
            injected = true;
            ActivityRetainedComponentImpl activityComponent = (ActivityRetainedComponentImpl) generatedComponent();
            languageCode = (String) activityComponent.applicationComponent.languageCodeProvider.get();
        }
    }

    /** Hook for the splash screen, which reads its ad configuration once it has a context. */
    public void loadAdConfig() {
    }
}
