package ym;

import java.util.Collections;
import java.util.Map;

import annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * The annotation that marks an enhanced type: only its presence matters, so it has no arguments
 * and its other members must not be asked for.
 */
public final class b_2 implements AnnotationDescriptor {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    @Override
    public Map getAllValueArguments() {
        return Collections.emptyMap();
    }

    @Override
    public FqName getFqName() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public SourceElement getSource() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public KotlinType getType() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public String toString() {
        return "[EnhancedType]";
    }
}
