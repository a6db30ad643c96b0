package model;

/**
 * Where stored events go: a backend, with its extras and priority.
 */
public final class DeliveryContext {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public DeliveryContext(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
