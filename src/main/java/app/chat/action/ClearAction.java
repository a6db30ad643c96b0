package app.chat.action;

public final class ClearAction extends app.chat.model.GlUtils {
    /**
     * Stateless; one shared INSTANCE, passing 0 to the superclass constructor.
     */
    public static final ClearAction INSTANCE = new ClearAction();

    public ClearAction() {
        super(0);
    }
}
