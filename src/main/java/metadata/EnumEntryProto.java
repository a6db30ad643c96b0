package metadata;

/** One enum entry of compiled metadata, by its name's index. */
public final class EnumEntryProto {
    public final int name;

    public EnumEntryProto(int name) {
        this.name = name;
    }
}
