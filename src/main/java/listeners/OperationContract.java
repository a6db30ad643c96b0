package listeners;

/**
 * Told how a download goes: started, failed with a code, done, and how far it has got; a download
 * that shows its file once it is there also starts its load through it.
 */
public interface OperationContract {
    void startLoad();

    void onStart();

    void onError(int code);

    void onComplete();

    default void publishProgress(int progress) {
    }
}
