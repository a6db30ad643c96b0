/*
 * An annotation descriptor whose name and argument map are fixed at construction. Its type comes
 * from lazyType, which is built with the PUBLICATION mode and a callback holding this instance.
 * The source is a single shared static value for every instance.
 */
package annotations;

import java.util.Map;

import km.t0_2;

import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.jvm.internal.impl.types.c0_2;

import ml.g_2;
import qd.r_2;

public final class LazyAnnotationDescriptor implements AnnotationDescriptor {
    public final Map allValueArguments;
    public final kotlin.reflect.jvm.internal.impl.name.c_2 fqName;
    public final g_2 lazyType;
    public final im.k_2 storage;

    public LazyAnnotationDescriptor(im.k_2 storage, kotlin.reflect.jvm.internal.impl.name.c_2 fqName, Map map) {
        r_2.r(fqName, "fqName");
        this.storage = storage;
        this.fqName = fqName;
        this.allValueArguments = map;
        // The callback gets a reference to this object, so it can read the fields set above; they
        // are assigned before it is created.
        this.lazyType = r_2.b0(LazyThreadSafetyMode.PUBLICATION, new androidx.lifecycle.h_2(this, 23));
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.name.c_2 getFqName() {
        return this.fqName;
    }

    @Override
    public final Map getAllValueArguments() {
        return this.allValueArguments;
    }

    @Override
    public final c0_2 getType() {
        // Reads the value from lazyType on each call and casts it to c0_2.
        Object value = this.lazyType.getValue();
        r_2.q(value, "<get-type>(...)");
        return (c0_2) value;
    }

    @Override
    public final t0_2 getSource() {
        return t0_2.a;
    }
}
