package descriptors;

import java.util.List;

import app.desk.tickets.TicketStore;
import km.c0_2;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/**
 * The memoized computations of the not-found class store (TicketStore built on a storage manager),
 * by kind: 1 an empty package fragment for a package name, 0 a mock class descriptor for a class
 * request, nested in its outer class's descriptor or in its package's fragment.
 */
public final class DeferredComputation implements Function1 {
    public final TicketStore store;
    public final int kind;

    public DeferredComputation(TicketStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 1) {
            return new EmptyPackageFragmentDescriptor((ModuleDescriptor) store.insertionAdapter, (FqName) argument);
        }
        c0_2 request = (c0_2) argument;
        ClassId classId = request.classId;
        List<Integer> counts = request.typeParametersCount;
        if (classId.isLocal()) {
            throw new UnsupportedOperationException("Unresolved local class: " + classId);
        }
        ClassId outer = classId.getOuterClassId();
        DeclarationDescriptor container = outer != null
                ? store.findClassDescriptor(outer, counts.isEmpty() ? counts : counts.subList(1, counts.size()))
                : (DeclarationDescriptor) ((MemoizedFunctionToNotNull) store.queryStatementPool).invoke(classId.getPackageFqName());
        return new NotFoundClasses.MockClassDescriptor((StorageManager) store.database, container,
                classId.getShortClassName(), classId.isNestedClass(), counts.isEmpty() ? 0 : counts.get(0));
    }
}
