package screens;

/**
 * A screen with a form that can be sent.
 */
public interface FormScreen {
    void submit();
}
