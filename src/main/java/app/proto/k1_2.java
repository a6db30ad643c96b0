package app.proto;

import java.util.List;

/** The documents of a documents target, by resource name. */
public final class k1_2 {
    public final List<String> documents;

    public k1_2(List<String> documents) {
        this.documents = documents;
    }

    public int A() {
        return documents.size();
    }

    /** The first document's name. */
    public String z() {
        return documents.get(0);
    }
}
