package listeners;

/**
 * Told how a download goes: started, failed with a code, done, and how far it has got.
 */
public interface OperationContract {
    void onStart();

    void onError(int code);

    void onComplete();

    default void publishProgress(int progress) {
    }
}
