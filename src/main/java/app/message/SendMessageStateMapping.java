/*
 * Lookup table from the ordinals of the EXPANDED, IDLE and COLLAPSED constants to the case numbers
 * 1, 2 and 3, built once when the class loads. Each store is wrapped in its own try that ignores
 * NoSuchFieldError, so a constant missing at run time leaves its slot at 0.
 */
package app.message;

import com.melvinia.beacon.internal.presentation.ui.message.SendMessageActivity$a$a;

public abstract class SendMessageStateMapping {
    public static final int[] $SwitchMap$com$melvinia$beacon$internal$presentation$ui$message$SendMessageActivity$a$a;

    static {
        // Sized by values().length so every ordinal has a slot. Any constant not listed below
        // keeps 0.
        int[] is = new int[SendMessageActivity$a$a.values().length];
        try {
            is[SendMessageActivity$a$a.EXPANDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SendMessageActivity$a$a.IDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SendMessageActivity$a$a.COLLAPSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melvinia$beacon$internal$presentation$ui$message$SendMessageActivity$a$a = is;
    }
}
