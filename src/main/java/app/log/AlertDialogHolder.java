package app.log;

/** A failed network request's error. */
public class AlertDialogHolder extends Exception {
    public AlertDialogHolder(String message) {
        super(message);
    }
}
