package ui;

/**
 * Told when the user is done with a field (the keyboard's done action).
 */
public interface DoneListener {
    void onDone();
}
