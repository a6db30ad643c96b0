package kotlin.reflect.jvm.internal.impl.storage;

/** A lazily computed value. */
public interface q_2 {
    Object invoke();
}
