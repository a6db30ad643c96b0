/*
 * Map view from Kotlin parameters to argument values, backed by a parallel values array in which
 * AbsentValue.ABSENT marks missing arguments. Lookups index the array by KParameter.getIndex.
 * entrySet pairs each list position with the same array slot and hides absent ones, so get,
 * containsKey and iteration all treat ABSENT as no mapping.
 */
package app.json.adapter;

import kotlin.reflect.KParameter;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.p_2;
import kotlin.collections.q_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArgumentsMap extends AbstractMap implements Map, KMappedMarker {
    public final List parameterKeys;
    public final Object[] values;

    /**
     * values needs at least as many slots as there are keys, and each key's getIndex must be a
     * valid slot.
     */
    public ArgumentsMap(List parameterKeys, Object[] values) {
        Intrinsics.checkNotNullParameter(parameterKeys, "parameterKeys");
        this.parameterKeys = parameterKeys;
        this.values = values;
    }

    public final Set getPresentEntries() {
        List<KParameter> list = this.parameterKeys;
        Object[] objArr = this.values;
        Iterable listIterable = list;

        // This pairs parameterKeys position i with values[i], so the list order must match the
        // array. Keys [a, b, c] with values [1, ABSENT, 3] yield entries a=1 and c=3.
        ArrayList collection = new ArrayList(q_2.collectionSizeOrDefault(listIterable, 10));
        Iterator mapIterator = listIterable.iterator();
        int i = 0;
        while (mapIterator.hasNext()) {
            Object value = mapIterator.next();
            int i2 = i + 1;
            // Guards the int counter against wrapping past Integer.MAX_VALUE.
            if (i < 0) {
                p_2.throwIndexOverflow();
            }
            collection.add(new AbstractMap.SimpleEntry((KParameter) value, objArr[i]));
            i = i2;
        }
        ArrayList arrayList = collection;
        Collection linkedHashSet = new LinkedHashSet();
        for (Object element : arrayList) {
            if (((AbstractMap.SimpleEntry) element).getValue() != AbsentValue.ABSENT) {
                linkedHashSet.add(element);
            }
        }
        return (Set) linkedHashSet;
    }

    @Override
    public final boolean containsKey(Object s) {
        if (!(s instanceof KParameter)) {
            return false;
        }
        KParameter key = (KParameter) s;
        boolean z = false;
        Intrinsics.checkNotNullParameter(key, "key");
        // Looks up by the key's own index, not its position in parameterKeys.
        if (this.values[key.getIndex()] != AbsentValue.ABSENT) {
            z = true;
        }
        return z;
    }

    @Override
    public final Object get(Object key) {
        Object value;
        if (!(key instanceof KParameter)) {
            value = null;
        } else {
            KParameter p = (KParameter) key;
            Intrinsics.checkNotNullParameter(p, "key");
            value = this.values[p.getIndex()];
        }
        // ABSENT is reported as null, so get cannot tell an absent argument from an explicit null;
        // containsKey can.
        if (value == AbsentValue.ABSENT) {
            return null;
        }
        return value;
    }

    @Override
    public final Object getOrDefault(Object key, Object obj) {
        // Non-parameter keys return the default at once. Parameter keys go through the inherited
        // getOrDefault, which returns the stored value, even null, when containsKey holds, and the
        // default otherwise.
        if (!(key instanceof KParameter)) {
            return obj;
        }
        KParameter kParameter = (KParameter) key;
        return super.getOrDefault((Object) kParameter, obj);
    }

    @Override
    public final Object put(Object key, Object value) {
        // put only checks that the key is non-null and returns null; the values array is left as
        // it is.
        KParameter key2 = (KParameter) key;
        Intrinsics.checkNotNullParameter(key2, "key");
        return null;
    }

    @Override
    public final Object remove(Object key) {
        // Non-parameter keys return null here and false in the two-argument form; parameter keys
        // are passed to the inherited removal.
        if (!(key instanceof KParameter)) {
            return null;
        }
        return super.remove((Object) (KParameter) key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof KParameter)) {
            return false;
        }
        return super.remove((Object) (KParameter) key, value);
    }

    @Override
    public final Set entrySet() {
        return getPresentEntries();
    }
}
