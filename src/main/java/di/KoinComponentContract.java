package di;

/**
 * A class that takes its dependencies from a dependency container, which getKoin answers.
 */
public interface KoinComponentContract {
    Object getKoin();
}
