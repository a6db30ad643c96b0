package common;

/**
 * Small number helpers.
 */
public final class StringUtils {

    /**
     * The value a fraction t of the way from start towards end, counted from base.
     */
    public static float interpolate(float end, float start, float t, float base) {
        return base + t * (end - start);
    }
}
