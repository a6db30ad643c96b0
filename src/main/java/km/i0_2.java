package km;

import annotations.Annotations;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * A function over annotation lists, by kind; kind 1 finds the annotation with the name in the
 * list it is given (or null).
 */
public final class i0_2 implements Function1 {
    public final FqName a;
    public final int b;

    public i0_2(FqName fqName, int kind) {
        this.a = fqName;
        this.b = kind;
    }

    @Override
    public Object invoke(Object annotations) {
        return ((Annotations) annotations).findAnnotation(a);
    }
}
