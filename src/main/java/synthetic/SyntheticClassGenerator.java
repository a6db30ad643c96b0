package synthetic;

import java.util.List;

import javaresolve.ResolverContext;
import kotlin.reflect.jvm.internal.impl.name.Name;

/** Adds the nested classes it generates for a class to a list. */
public interface SyntheticClassGenerator {
    void generateNestedClass(ResolverContext context, Object owner, Name name, List result);
}
