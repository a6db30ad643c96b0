/*
 * Checked exception for a failure while initializing a StaticLayout, keeping that failure as its
 * cause.
 */
package app.glue;

import com.applovin.impl.sdk.c.f_2;

public final class StaticLayoutException extends Exception {
    public StaticLayoutException(Exception cause) {
        super(f_2.h(cause, new StringBuilder("Error thrown initializing StaticLayout ")), cause);
    }
}
