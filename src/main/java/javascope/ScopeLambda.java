package javascope;

import kotlin.jvm.functions.Function0;

/** The lazily listed member names of a class scope (kind 2: its enum entries' members). */
public final class ScopeLambda implements Function0<Object> {
    public final ClassMemberScope scope;
    public final int kind;

    public ScopeLambda(ClassMemberScope scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return scope.enumEntryIndex.invoke();
    }
}
