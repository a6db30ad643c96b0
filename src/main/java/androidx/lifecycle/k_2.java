package androidx.lifecycle;

/**
 * Lifecycle observer with a callback for each event; b is called when the owner resumes.
 */
public interface k_2 extends DefaultLifecycleObserver, a0_2 {
    default void b(LifecycleOwner owner) {
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        b(owner);
    }
}
