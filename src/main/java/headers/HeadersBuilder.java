package headers;

import java.util.ArrayList;
import java.util.List;

/**
 * Request headers being built: names and values alternately.
 */
public final class HeadersBuilder {
    public final List<String> namesAndValues;

    public HeadersBuilder(int capacity) {
        this.namesAndValues = new ArrayList<>(capacity * 2);
    }
}
