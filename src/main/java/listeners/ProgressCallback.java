package listeners;

/** Told how far a transfer has got, in percent. */
public interface ProgressCallback {
    void onProgress(int progress);
}
