package app.ui5;

/**
 * What a dialog is opened for: the screen that opens it and the kind of offer (18: the legacy pro
 * screen's leave-without-buying offer), and the view its font is applied to.
 */
public final class DiscountDialogConfig {
    public final Object target;
    public final int kind;
    public Object fontTarget;

    public DiscountDialogConfig(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
