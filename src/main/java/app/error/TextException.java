/*
 * Checked exception base whose localized message is always the message given to its constructor.
 */
package app.error;

public abstract class TextException extends Exception {
    public final String message;

    public TextException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getLocalizedMessage() {
        return message;
    }
}
