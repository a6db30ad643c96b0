package androidx.lifecycle;

/**
 * An owner of view models.
 */
public interface q1_2 extends ViewModelStoreOwner {
}
