package startup;

/** Something started once its owner is ready. */
public interface Startable {
    void start();
}
