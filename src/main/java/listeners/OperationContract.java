package listeners;

/** A download that shows its file once it is there: started, failed or finished. */
public interface OperationContract {
    void startLoad();

    void onStart();

    void onError(int code);

    void onComplete();
}
