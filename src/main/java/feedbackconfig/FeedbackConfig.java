package feedbackconfig;

/**
 * The rate dialog's settings for the feedback form: the colour of its screen ("#AARRGGBB") and the
 * values that prefill the form. An empty string leaves that value as it is.
 */
public final class FeedbackConfig {
    public final String color;
    public final String name;
    public final String email;
    public final String subject;
    public final String message;
    public final String signature;

    public FeedbackConfig(String color, String name, String email, String subject, String message, String signature) {
        this.color = color;
        this.name = name;
        this.email = email;
        this.subject = subject;
        this.message = message;
        this.signature = signature;
    }
}
