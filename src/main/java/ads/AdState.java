package ads;

/** An ad's state as a popup's dismiss listener (support.menu.DismissDispatcher) hands it on: its handle. */
public final class AdState {
    public Object handle;
}
