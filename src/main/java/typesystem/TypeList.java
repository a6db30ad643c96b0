/*
 * ArrayList that also serves as a TypeListMarker; its element lookups and removals are narrowed to
 * g1_2 values.
 */
package typesystem;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.types.g1_2;

// Lookups only match g1_2 elements; anything else is reported as absent.
public final class TypeList extends ArrayList implements TypeListMarker {

    @Override
    public final boolean contains(Object element) {
        // null also fails instanceof, so contains(null) is false even after a null was added,
        // because add is not narrowed.
        if (!(element instanceof g1_2)) {
            return false;
        }
        return super.contains((g1_2) element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof g1_2)) {
            return -1;
        }
        return super.indexOf((g1_2) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof g1_2)) {
            return -1;
        }
        return super.lastIndexOf((g1_2) element);
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof g1_2)) {
            return false;
        }
        return super.remove((g1_2) element);
    }

    /**
     * The capacity only presizes the backing array, so the list starts empty. A negative value
     * makes ArrayList throw.
     */
    public TypeList(int capacity) {
        super(capacity);
    }
}
