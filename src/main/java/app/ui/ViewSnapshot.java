/*
 * Holds one immutable snapshot of a query's results: the document sets before and after a change,
 * the ordered list of changes, the keys with local mutations and four status flags. The
 * constructor only stores its arguments, and equals and hashCode read the same nine fields, so
 * snapshots built from equal parts compare equal and hash alike.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ViewSnapshot {
    public final List documentChanges;
    public final boolean excludesMetadataChanges;
    public final boolean hasCachedResults;
    public final boolean isFromCache;
    public final Query query;
    public final app.collection.ImmutableKeySet mutatedKeys;
    public final com.google.firebase.firestore.model.k_2 newDocuments;
    public final com.google.firebase.firestore.model.k_2 oldDocuments;
    public final boolean didSyncStateChange;

    /**
     * Nothing is checked or copied here: a null query, key set, document set or change list makes
     * equals and hashCode throw NullPointerException later, and later edits to the passed list
     * show through documentChanges.
     */
    public ViewSnapshot(Query query,
                        com.google.firebase.firestore.model.k_2 oldDocs,
                        com.google.firebase.firestore.model.k_2 newDocs,
                        ArrayList documentChanges,
                        boolean isFromCache,
                        app.collection.ImmutableKeySet mutatedKeys,
                        boolean didSyncStateChange,
                        boolean excludesMetadataChanges,
                        boolean hasCachedResults) {
        this.query = query;
        this.oldDocuments = oldDocs;
        this.newDocuments = newDocs;
        this.documentChanges = documentChanges;
        this.isFromCache = isFromCache;
        this.mutatedKeys = mutatedKeys;
        this.didSyncStateChange = didSyncStateChange;
        this.excludesMetadataChanges = excludesMetadataChanges;
        this.hasCachedResults = hasCachedResults;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewSnapshot)) {
            return false;
        }
        ViewSnapshot that = (ViewSnapshot) o;
        // The flags are compared before the object fields so cheap mismatches return early; the
        // order does not change the result.
        boolean fromCache = that.isFromCache;
        if (this.isFromCache != fromCache) {
            return false;
        }
        if (this.didSyncStateChange != that.didSyncStateChange) {
            return false;
        }
        if (this.excludesMetadataChanges != that.excludesMetadataChanges) {
            return false;
        }
        // The query, the mutated keys and both document sets compare through their own equals, so
        // snapshot equality depends on those types.
        if (!this.query.equals(that.query)) {
            return false;
        }
        if (!this.mutatedKeys.equals(that.mutatedKeys)) {
            return false;
        }
        if (!this.oldDocuments.equals(that.oldDocuments)) {
            return false;
        }
        if (!this.newDocuments.equals(that.newDocuments)) {
            return false;
        }
        if (this.hasCachedResults != that.hasCachedResults) {
            return false;
        }
        // The change list is compared last and position by position, so the same changes in a
        // different order make two snapshots unequal.
        return this.documentChanges.equals(that.documentChanges);
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier hash over exactly the fields equals checks, with each flag
        // folded in as 1 or 0 and int overflow wrapping silently. For example, with every object
        // hash 0 and only hasCachedResults true, the result is 1.
        return (((((((this.query.hashCode() * 31
                + this.oldDocuments.hashCode()) * 31
                + this.newDocuments.hashCode()) * 31
                + this.documentChanges.hashCode()) * 31
                + this.mutatedKeys.hashCode()) * 31
                + (this.isFromCache ? 1 : 0)) * 31
                + (this.didSyncStateChange ? 1 : 0)) * 31
                + (this.excludesMetadataChanges ? 1 : 0)) * 31
                + (this.hasCachedResults ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewSnapshot(");
        sb.append(this.query);
        sb.append(", ");
        sb.append(this.oldDocuments);
        sb.append(", ");
        sb.append(this.newDocuments);
        sb.append(", ");
        sb.append(this.documentChanges);
        sb.append(", isFromCache=");
        sb.append(this.isFromCache);
        sb.append(", mutatedKeys=");
        // Only the number of mutated keys is printed, not the keys themselves.
        sb.append(this.mutatedKeys.size());
        sb.append(", didSyncStateChange=");
        sb.append(this.didSyncStateChange);
        sb.append(", excludesMetadataChanges=");
        sb.append(this.excludesMetadataChanges);
        sb.append(", hasCachedResults=");
        // The builder, the last flag and the closing parenthesis go to StringUtils.append, whose
        // result is returned as the text.
        return app.util.StringUtils.append(sb, this.hasCachedResults, ")");
    }

}
