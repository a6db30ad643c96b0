package com.google.firebase.firestore.model;

/**
 * A document of the local cache: found (version and data), known missing, or of unknown content.
 */
public final class m_2 {
    public static final int INVALID = 0;
    public static final int FOUND = 1;
    public static final int NO_DOCUMENT = 2;
    public static final int UNKNOWN = 3;

    public final i_2 key;
    public int state = INVALID;
    public p_2 version;
    public n_2 data;
    public boolean committedMutations;

    public m_2(i_2 key) {
        this.key = key;
    }

    /** A document known not to exist at that version. */
    public static m_2 m(i_2 key, p_2 version) {
        m_2 document = new m_2(key);
        document.state = NO_DOCUMENT;
        document.version = version;
        return document;
    }

    /** Marks the document found with that version and data. */
    public m_2 a(p_2 version, n_2 data) {
        this.state = FOUND;
        this.version = version;
        this.data = data;
        return this;
    }

    /** Marks the document as existing with content not known at that version. */
    public m_2 c(p_2 version) {
        this.state = UNKNOWN;
        this.version = version;
        return this;
    }

    /** Marks the document as holding mutations the backend has committed. */
    public m_2 n() {
        this.committedMutations = true;
        return this;
    }
}
