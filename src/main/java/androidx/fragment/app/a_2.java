package androidx.fragment.app;

/**
 * A fragment transaction under the shrunk name its callers use (the library's own record class is
 * final): each member hands on to a transaction of the manager.
 */
public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    /** addToBackStack */
    public final void d(String name) {
        transaction.addToBackStack(name);
    }

    /** Adds an operation (1 adds the fragment) into the container. */
    public final void f(int containerViewId, Fragment fragment, String tag, int opcmd) {
        transaction.doAddOp(containerViewId, fragment, tag, opcmd);
    }

    /** replace */
    public final void g(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
    }

    /** commitAllowingStateLoss */
    public final int i() {
        return transaction.commitAllowingStateLoss();
    }

    /** commit */
    public final int j() {
        return transaction.commit();
    }

    /** remove */
    public final void m(Fragment fragment) {
        transaction.remove(fragment);
    }

    /** show */
    public final void o(Fragment fragment) {
        transaction.show(fragment);
    }
}
