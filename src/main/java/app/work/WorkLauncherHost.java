package app.work;

/** Holds the launcher that starts background work. */
public final class WorkLauncherHost {
    /** Starts a work with its runtime extras. */
    public interface Launcher {
        void startWork(WorkToken token, Object runtimeExtras);
    }

    public final Launcher launcher;

    public WorkLauncherHost(Launcher launcher) {
        this.launcher = launcher;
    }
}
