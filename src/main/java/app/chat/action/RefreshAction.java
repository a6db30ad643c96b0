package app.chat.action;

public final class RefreshAction extends app.chat.model.GlUtils {
    /**
     * Stateless; one shared INSTANCE, passing 0 to the superclass constructor.
     */
    public static final RefreshAction INSTANCE = new RefreshAction();

    public RefreshAction() {
        super(0);
    }
}
