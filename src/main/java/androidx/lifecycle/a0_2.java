package androidx.lifecycle;

/**
 * Marks a class that observes a lifecycle.
 */
public interface a0_2 extends LifecycleObserver {
}
