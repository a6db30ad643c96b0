package items;

/**
 * A tab of the mediation test suite's home screen: its title and the view type its tab-view
 * events are logged under.
 */
public final class TitleItem {
    public final int stringResourceId;
    public final int viewType;

    public TitleItem(int stringResourceId, int viewType) {
        this.stringResourceId = stringResourceId;
        this.viewType = viewType;
    }
}
