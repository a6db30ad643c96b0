package an;

import java.util.List;

/**
 * The string table of class metadata: names by index.
 */
public final class d0_2 {
    public final List<String> d;

    public d0_2(List<String> strings) {
        this.d = strings;
    }
}
