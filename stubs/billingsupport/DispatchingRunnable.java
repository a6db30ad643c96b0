// Stand-in for AppMetrica's billing monitor tasks (not served, analytics is not rebuilt): kind 2, the step after billing setup, sends nothing.
package billingsupport;

public final class DispatchingRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DispatchingRunnable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
    }
}
