/*
 * Keeps saved-state values keyed by string and writes them into a Bundle. Map a holds the stored
 * values, b holds providers whose output is collected on save, c holds live holders and d holds
 * flows. The static method a pulls each provider's bundle into the matching holder in c or else
 * into a, and pushes it to any matching flow. It then returns a bundle holding a list of keys and
 * a parallel list of values.
 */
package androidx.lifecycle;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class a1_2
{
    /**
     * Types a saved value may have; the save step checks each provided bundle against this list.
     */
    public static final Class[] f;
    /**
     * Values to save, keyed by name, and seeded from the map passed to the constructor.
     */
    public final LinkedHashMap a = new LinkedHashMap();
    public final LinkedHashMap b = new LinkedHashMap();
    public final LinkedHashMap c = new LinkedHashMap();
    public final LinkedHashMap d = new LinkedHashMap();
    public final z0_2 e;
    
    static {
        f = new Class[] { Boolean.TYPE, boolean[].class, Double.TYPE, double[].class, Integer.TYPE, int[].class, Long.TYPE, long[].class, String.class, String[].class, Binder.class, Bundle.class, Byte.TYPE, byte[].class, Character.TYPE, char[].class, CharSequence.class, CharSequence[].class, ArrayList.class, Float.TYPE, float[].class, Parcelable.class, Parcelable[].class, Serializable.class, Short.TYPE, short[].class, SparseArray.class, Size.class, SizeF.class };
    }
    
    public a1_2(final HashMap map) {
        // The two constructors differ only in the number passed to z0_2 and in whether a is
        // seeded.
        this.e = new z0_2(this, 0);
        this.a.putAll(map);
    }
    
    public static Bundle a(final a1_2 savedStateStore) {
        // Iterates over a copy of b made by toMap, so providers added or removed during saveState
        // do not disturb the loop.
        final Iterator iterator = MapsKt.toMap(savedStateStore.b).entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            final String key = (String) entry.getKey();
            final Bundle bundle = ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState();
            // Only values of the types listed in f may be kept in saved state.
            boolean accepted = true;
            // A null bundle skips the type check and is stored or passed on as null.
            if (bundle != null) {
                accepted = false;
                for (final Class type : a1_2.f) {
                    if (type.isInstance(bundle)) {
                        accepted = true;
                        break;
                    }
                }
            }
            if (!accepted) {
                throw new IllegalArgumentException("Can't put value with type " + bundle.getClass() + " into saved state");
            }
            final Object value = savedStateStore.c.get(key);
            o0_2 liveData;
            // When c holds an o0_2 for the key, the bundle goes to that holder through k instead
            // of straight into a.
            if (value instanceof o0_2) {
                liveData = (o0_2) value;
            }
            else {
                liveData = null;
            }
            if (liveData != null) {
                liveData.k(bundle);
            }
            else {
                savedStateStore.a.put(key, bundle);
            }
            final MutableStateFlow savedStateObserver = (MutableStateFlow) savedStateStore.d.get(key);
            // A flow registered under the same key in d also receives the new bundle.
            if (savedStateObserver != null) {
                savedStateObserver.setValue(bundle);
            }
        }
        // Keys and values are collected in the same LinkedHashMap iteration, so index i in values
        // belongs to index i in keys.
        final Set keySet = savedStateStore.a.keySet();
        final int keyCount = keySet.size();
        final ArrayList list = new ArrayList<Object>(keyCount);
        final int valueCapacity = list.size();
        final ArrayList list2 = new ArrayList<Object>(valueCapacity);
        for (final Object key : keySet) {
            list.add(key);
            list2.add(savedStateStore.a.get(key));
        }
        return BundleKt.bundleOf(new Pair("keys", list), new Pair("values", list2));
    }

    public a1_2() {
        this.e = new z0_2(this, 1);
    }
}
