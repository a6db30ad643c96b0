package javascope;

import javaresolve.ResolverContext;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/** The classes of a Java package. */
public final class PackageScope {
    /** The package: its name. */
    public static final class Fragment {
        public final FqName fqName;

        public Fragment(FqName fqName) {
            this.fqName = fqName;
        }
    }

    public final Fragment packageFragment;
    public final ResolverContext resolverContext;
    public final Object metadataVersion;

    public PackageScope(Fragment packageFragment, ResolverContext resolverContext, Object metadataVersion) {
        this.packageFragment = packageFragment;
        this.resolverContext = resolverContext;
        this.metadataVersion = metadataVersion;
    }

    public static Object metadataVersion(PackageScope scope) {
        return scope.metadataVersion;
    }
}
