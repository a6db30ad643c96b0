package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * View model factory: a makes the model of the class, b makes it with the creation extras.
 */
public interface m1_2 extends ViewModelProvider.Factory {
    ViewModel a(Class modelClass);

    ViewModel b(Class modelClass, CreationExtras creationExtras);

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a(modelClass);
    }

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras creationExtras) {
        return (T) b(modelClass, creationExtras);
    }
}
