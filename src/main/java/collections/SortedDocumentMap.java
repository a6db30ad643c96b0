package collections;

import java.util.TreeMap;

import com.google.firebase.firestore.model.b_2;

/**
 * Documents by their key, in key order.
 */
public final class SortedDocumentMap extends TreeMap<String, b_2> {
}
