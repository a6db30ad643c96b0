/*
 * AppUtils implementation for a JVM without record support: isSupportedType answers false for
 * every class, and the other three methods throw UnsupportedOperationException whenever called.
 */
package support.reflect;

import ja.AppUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecordSupportStub extends AppUtils {
    public RecordSupportStub() {
        super(0);
    }

    @Override
    public final Constructor createInterpolator0(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final String[] getPropertyNames(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    /**
     * Returning false for every class lets a caller that checks this first keep away from the
     * three throwing methods.
     */
    @Override
    public final boolean isSupportedType(Class clazz) {
        return false;
    }

    @Override
    public final Method findGetterMethod(Class recordType, Field recordField) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }
}
