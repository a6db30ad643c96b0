package app.dispatch;

/**
 * Four numbers its users give meaning to: a target size (width and height) for the image loader,
 * and the event limits of the crash report settings.
 */
public final class RoundedCornersTransformation {
    public final int width;
    public final int height;
    public final int c;
    public final int d;

    public RoundedCornersTransformation(int width, int height, int c, int d) {
        this.width = width;
        this.height = height;
        this.c = c;
        this.d = d;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
