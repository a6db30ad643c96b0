package items;

/** An ad unit configuration of the mediation test suite that the user ticks for a batch load. */
public class ConfigItem extends SelectableItem implements DisplayItem {
    public final String name;

    public ConfigItem(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
