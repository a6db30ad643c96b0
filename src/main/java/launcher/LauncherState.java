package launcher;

/**
 * How the chat launcher shows: position 1 sits at the bottom end, 2 floats and can be dragged;
 * defaultX and defaultY place a floating launcher that was never moved; icon replaces the
 * default image when set.
 */
public final class LauncherState {
    public final int position;
    public final int defaultX;
    public final int defaultY;
    public Object icon;

    public LauncherState(int position, int defaultX, int defaultY) {
        this.position = position;
        this.defaultX = defaultX;
        this.defaultY = defaultY;
    }
}
