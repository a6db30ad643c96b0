package androidx.lifecycle;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Saves the saved-state stores of one owner under their keys, and holds the state they were
 * restored from: a is the registry, b whether the restored state was read, c that state, d the
 * owner's store keeper (d1_2).
 */
public final class c1_2 implements SavedStateRegistry.SavedStateProvider {
    public final SavedStateRegistry a;
    public boolean b;
    public Bundle c;
    public final Lazy d;

    public c1_2(SavedStateRegistry registry, ViewModelStoreOwner owner) {
        this.a = registry;
        this.d = LazyKt.lazy(() -> new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new d1_2();
            }
        }).get("androidx.lifecycle.internal.SavedStateHandlesVM", d1_2.class));
    }

    /** The restored state not yet handed out, then each store's current state, by key. */
    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        if (c != null) {
            bundle.putAll(c);
        }
        Iterator iterator = ((d1_2) d.getValue()).d.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Bundle saved = ((a1_2) entry.getValue()).e.saveState();
            if (!saved.isEmpty()) {
                bundle.putBundle((String) entry.getKey(), saved);
            }
        }
        b = false;
        return bundle;
    }
}
