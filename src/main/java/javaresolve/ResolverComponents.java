package javaresolve;

import classfinder.RuntimeKotlinClassFinder;
import reflectimpl.RuntimeResolverSupport;
import synthetic.SyntheticClassGenerator;

/** The parts the Java resolver works with. */
public final class ResolverComponents {
    /** Finds Java classes. */
    public interface JavaClassFinder {
        Object findClass(kotlin.reflect.jvm.internal.impl.load.java.q_2 request);
    }

    public JavaClassFinder javaClassFinder;
    public RuntimeKotlinClassFinder kotlinClassFinder;
    public SyntheticClassGenerator syntheticParts;
    public RuntimeResolverSupport sourceElementFactory;
    public DescriptorResolver descriptorResolver;
}
