package listeners;

/** Told whether a request of the chat went through. */
public interface ResultListener {
    void onSuccess();

    void onFailure(int code, String message);
}
