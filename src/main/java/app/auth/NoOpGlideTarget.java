package app.auth;

import com.bumptech.glide.d_2;

/**
 * Overrides H with an empty body, so calls to it have no effect.
 */
public final class NoOpGlideTarget extends d_2 {
    // Intentionally does nothing.
    @Override
    public final void H() {
    }
}
