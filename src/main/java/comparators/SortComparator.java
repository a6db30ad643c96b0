package comparators;

import java.io.File;
import java.util.Comparator;

/** Orders the files of a listing; kind 14 puts the newest (last modified) first. */
public final class SortComparator implements Comparator<File> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
