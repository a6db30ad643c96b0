package h3;

/**
 * The app's module of the application component; its bindings are built by ComponentProvider.
 */
public final class AppModule {
}
