/*
 * Filters file names in one of two modes chosen by type. Type 0 matches the whole name against a
 * Pattern, and any other value checks a string prefix plus the ".apk" suffix.
 */
package concurrency.threads;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.regex.Pattern;

public final class NameFileFilter implements FilenameFilter {
    public final Serializable filter;
    public final int type;

    public NameFileFilter(Serializable filter, int type) {
        this.type = type;
        this.filter = filter;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.type) {
            case 0:
                // matches() needs the entire name to match, not just a part of it. The filter must
                // be a Pattern here, or the cast throws.
                return ((Pattern) this.filter).matcher(str).matches();
            default:
                // With filter "base", "base-1.apk" is accepted and "base.apk" is rejected.
                return str.startsWith(((String) this.filter) + "-") && str.endsWith(".apk");
        }
    }
}
