package javascope;

import descriptors.ClassSymbol;
import javaresolve.ResolverContext;

/** A Java class described on demand. */
public final class LazyJavaClass implements ClassSymbol {
    public final ResolverContext context;
    public final Object owner;
    public final Object javaClass;
    public final Object outerClass;

    public LazyJavaClass(ResolverContext context, Object owner, Object javaClass, Object outerClass) {
        this.context = context;
        this.owner = owner;
        this.javaClass = javaClass;
        this.outerClass = outerClass;
    }
}
