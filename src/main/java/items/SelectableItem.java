package items;

/**
 * A row of a list the user ticks (checked) or picks (selected).
 */
public abstract class SelectableItem {
    public boolean checked;
    public boolean selected;
}
