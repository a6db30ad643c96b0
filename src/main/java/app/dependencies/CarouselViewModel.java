package app.dependencies;

/**
 * The settings store that the app's dependencies hand around.
 */
public final class CarouselViewModel {
}
