/*
 * Declares the storage operations used for one user's local data. They cover adding documents,
 * updating indexes from a sorted map, listing collection parents and indexes for a query target,
 * saving and loading documents by key, reporting the uid and index type, and a start hook.
 */
package firestore.tasks;

import com.google.firebase.firestore.local.IndexManager$IndexType;

import java.util.List;

import collections.SortedDocumentMap;
import query.QueryTarget;

public interface IndexStore {
    void addDocument(com.google.firebase.firestore.model.o_2 document);
    void updateIndexes(SortedDocumentMap index);

    List getCollectionParents(String collectionId);
    List getIndexes(QueryTarget target);

    void saveDocument(String key, com.google.firebase.firestore.model.b_2 document);
    com.google.firebase.firestore.model.b_2 loadDocument(String key);
    com.google.firebase.firestore.model.b_2 getDocument(QueryTarget query);
    String getUid();
    IndexManager$IndexType getIndexType(QueryTarget target);
    void start();
}
