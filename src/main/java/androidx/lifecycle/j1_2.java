package androidx.lifecycle;

/**
 * Base of the app's view models.
 */
public abstract class j1_2 extends ViewModel {
}
