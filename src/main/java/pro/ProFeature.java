package pro;

/**
 * One line of the legacy pro screen's feature table: the feature and whether free users have it.
 */
public final class ProFeature {
    public final String name;
    public final boolean free;

    public ProFeature(String name, boolean free) {
        this.name = name;
        this.free = free;
    }
}
