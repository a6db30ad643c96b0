package lambdas;

import kotlin.jvm.functions.Function0;

/** Lambdas by kind; 21: the annotations of an enum entry (none are kept in the entry proto). */
public final class SharedLambda implements Function0<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public SharedLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        return java.util.Collections.emptyList();
    }
}
