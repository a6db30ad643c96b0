package gl;

import com.google.android.exoplayer2.util.GlUtil.GlException;

/** The GL checks of the shader program (androidx.leanback.widget.v_2), handed on to ExoPlayer's GlUtil. */
public final class GlUtil {
    private GlUtil() {
    }

    /** Throws GlException with the message when the state is false. */
    public static void checkState(String message, boolean expression) throws GlException {
        com.google.android.exoplayer2.util.GlUtil.checkGlException(expression, message);
    }

    /** Throws GlException when GL has an error pending. */
    public static void checkGlError() throws GlException {
        com.google.android.exoplayer2.util.GlUtil.checkGlError();
    }
}
