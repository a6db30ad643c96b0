/*
 * A field-less v5.g_2 subtype that passes 0 to its parent constructor.
 */
package app.auth3;

public final class CancelledFlowResult extends v5.g_2 {
    public CancelledFlowResult() {
        super(0);
    }
}
