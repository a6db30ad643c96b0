package typeenhance;

import java.util.Map;

/** Qualifiers of the parts of a type, by index. */
public final class IndexedQualifiers {
    public final Map qualifiersByIndex;

    public IndexedQualifiers(Map qualifiersByIndex) {
        this.qualifiersByIndex = qualifiersByIndex;
    }
}
