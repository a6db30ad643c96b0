package gc;

/**
 * A stored cache entry: a document, a known missing document or one of unknown content.
 */
public final class c_2 {
    /** Which of the three the entry holds. */
    public enum b {
        NO_DOCUMENT,
        DOCUMENT,
        UNKNOWN_DOCUMENT,
        DOCUMENTTYPE_NOT_SET
    }

    public final b type;
    public final od.k_2 document;
    public final f_2 noDocument;
    public final l_2 unknownDocument;
    public final boolean hasCommittedMutations;

    public c_2(b type, od.k_2 document, f_2 noDocument, l_2 unknownDocument, boolean hasCommittedMutations) {
        this.type = type;
        this.document = document;
        this.noDocument = noDocument;
        this.unknownDocument = unknownDocument;
        this.hasCommittedMutations = hasCommittedMutations;
    }

    public b C() {
        return type;
    }

    public od.k_2 B() {
        return document;
    }

    public boolean D() {
        return hasCommittedMutations;
    }

    public f_2 E() {
        return noDocument;
    }

    public l_2 F() {
        return unknownDocument;
    }
}
