package androidx.fragment.app;

/** A fragment's pending transition operation; it is complete once its transition ends. */
public class b2_2 {
    public boolean completed;

    public void complete() {
        completed = true;
    }
}
