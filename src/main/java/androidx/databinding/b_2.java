package androidx.databinding;

/**
 * Data binding's entry (DataBindingUtil under its R8 name): the mapper of the whole app.
 */
public final class b_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();
}
