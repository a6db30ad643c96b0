package a4;

/**
 * What the app hands the in-app help before opening it: the colour of its screens ("#AARRGGBB")
 * and the values that prefill the contact form. An empty string leaves that value as it is.
 */
public final class BeaconConfig {
    public final String color;
    public final String name;
    public final String email;
    public final String subject;
    public final String message;
    public final String signature;

    public BeaconConfig(String color, String name, String email, String subject, String message, String signature) {
        this.color = color;
        this.name = name;
        this.email = email;
        this.subject = subject;
        this.message = message;
        this.signature = signature;
    }
}
