package androidx.lifecycle;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/**
 * Saves the state a saved-state store (a1_2) holds, as one bundle of keys and values. The kind
 * tells which a1_2 constructor made it: 0 with initial values, 1 empty.
 */
final class z0_2 implements SavedStateRegistry.SavedStateProvider {
    public final a1_2 a;
    public final int b;

    z0_2(a1_2 store, int kind) {
        this.a = store;
        this.b = kind;
    }

    @Override
    public Bundle saveState() {
        return a1_2.a(a);
    }
}
