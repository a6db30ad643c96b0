package androidx.lifecycle;

/**
 * Live data that the app's code reads with d, observes with e, and sets with k (on the main
 * thread) or i (from any thread).
 */
public class j0_2<T> extends MutableLiveData<T> {
    public j0_2() {
    }

    public j0_2(T value) {
        super(value);
    }

    /** The current value, or null before any is set. */
    public final T d() {
        return getValue();
    }

    /** Observes the values while the owner is at least started. */
    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** Observes the values for as long as the process lives; main thread only. */
    public final void f(Observer<? super T> observer) {
        observeForever(observer);
    }

    /** Hands the value to the main thread, which sets it. */
    public final void i(T value) {
        postValue(value);
    }

    /** Sets the value; main thread only. */
    public final void k(T value) {
        setValue(value);
    }
}
