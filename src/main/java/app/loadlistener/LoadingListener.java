package app.loadlistener;

/**
 * Told on the main thread that an image load has started, once its loading image is shown.
 */
public interface LoadingListener {
    void onStarted();
}
