package ib;

/** The reCAPTCHA configuration could not be fetched. */
public final class p_2 extends Exception {
    public p_2(String message) {
        super(message);
    }
}
