package app.log;

/** Told a request's error. */
public interface RequestErrorListener {
    void onError(AlertDialogHolder error);
}
