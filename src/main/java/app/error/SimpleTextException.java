/*
 * Concrete TextException that just forwards its message to the base class.
 */
package app.error;

public final class SimpleTextException extends TextException {
    public SimpleTextException(String message) {
        super(message);
    }
}
