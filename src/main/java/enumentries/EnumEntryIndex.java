package enumentries;

import java.util.Map;

/** A compiled enum's entries by name, and their member names. */
public final class EnumEntryIndex {
    public final Map entryProtos;
    public final Object memberNames;

    public EnumEntryIndex(Map entryProtos, Object memberNames) {
        this.entryProtos = entryProtos;
        this.memberNames = memberNames;
    }
}
