package fiamwindow;

/** The window an in-app message is shown in: size, flags, gravity, and whether it slides in. */
public final class WindowConfig {
    public Integer windowWidth = -1;
    public Integer windowHeight = -2;
    public Integer windowFlags = 0;
    public Integer windowGravity = 48;
    public boolean animate;
}
