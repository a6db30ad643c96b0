package di;

import com.pelteno.recover.deleted.messages.ActivityRetainedComponentImpl;

import injector.Injector;

/**
 * What billing screens take from the activity's component: the subscription repository and the
 * app's language.
 */
public interface RetainedComponentEntryPoint {
    default Injector injector() {
        return (Injector) ((ActivityRetainedComponentImpl) this).applicationComponent.repositoryProvider.get();
    }

    default String languageList() {
        return (String) ((ActivityRetainedComponentImpl) this).applicationComponent.languageCodeProvider.get();
    }
}
