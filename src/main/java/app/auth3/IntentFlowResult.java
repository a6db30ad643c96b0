/*
 * A v5.g_2 subtype that carries a result code and an Intent, both fixed at construction, and
 * passes 0 to its parent.
 */
package app.auth3;

import android.content.Intent;

public final class IntentFlowResult extends v5.g_2 {
    public final int resultCode;
    public final Intent intent;

    public IntentFlowResult(int resultCode, Intent intent) {
        super(0);
        this.intent = intent;
        this.resultCode = resultCode;
    }
}
