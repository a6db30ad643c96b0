package reflectjava;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/** A Java class seen at run time, with its name. */
public final class RuntimeJavaClass {
    public final Class<?> klass;
    public final FqName fqName;

    public RuntimeJavaClass(Class<?> klass) {
        this.klass = klass;
        this.fqName = new FqName(klass.getName());
    }
}
