package gj;

/** A socket frame could not be sent. */
public final class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
