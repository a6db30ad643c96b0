package launcherview;

/** What a chat launcher is attached to. */
public interface LauncherHost {
}
