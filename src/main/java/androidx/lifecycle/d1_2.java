package androidx.lifecycle;

import java.util.LinkedHashMap;

/**
 * The view model that keeps the saved-state stores (a1_2) of one view-model owner, by key.
 */
public final class d1_2 extends ViewModel {
    public final LinkedHashMap d = new LinkedHashMap();
}
